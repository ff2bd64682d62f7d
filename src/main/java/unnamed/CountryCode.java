package unnamed;

import com.evsatec.livelocationtracker.activity_live.CountryInfo;

/**
 * One country's dial code and name, as the spinner lists them. CountryInfo already holds both.
 */
public class CountryCode extends CountryInfo {

    public CountryCode(String code, String country) {
        super(code, country, null, null, false, null);
    }

    public String getCountry() {
        return getName();
    }
}
