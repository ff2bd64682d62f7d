/*
 * Holds one country's dial code, name, ISO code, flag URL, language and selected flag, all set
 * once by the constructor and read back through getters; there are no setters.
 */
package com.evsatec.livelocationtracker.activity_live;

public class CountryInfo {

    String dialCode;
    String name;
    String isoCode;
    String flagUrl;
    String language;
    boolean selected;

    /**
     * Parameter order differs from field order: selected comes before language, so swapped strings
     * compile silently.
     */
    public CountryInfo(String dialCode, String name, String isoCode, String flagUrl, boolean selected,String language) {
        this.dialCode = dialCode;
        this.name = name;
        this.isoCode = isoCode;
        this.flagUrl = flagUrl;
        this.selected = selected;
        this.language = language;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getName() {
        return name;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getLanguage() {
        return language;
    }
}
