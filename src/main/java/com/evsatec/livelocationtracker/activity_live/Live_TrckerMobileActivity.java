/*
 * Lets the user pick a country from a spinner and type a phone number, then opens
 * Live_JasonApiActivity with both as extras. onCreate sets the layout and window mode, loads a
 * banner ad, then calls initViews, which builds the country lists through populateCountries before
 * handing countryCodes to the spinner adapter. The activity is its own spinner and button
 * listener: onItemSelected records the chosen row in selectedCountry, and onClick checks the
 * number field and reads that shared field when building the intent. Back goes to
 * Live_Start_Activity and closes this screen.
 */
package com.evsatec.livelocationtracker.activity_live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evsatec.livelocationtracker.R;

import java.util.ArrayList;

import unnamed.CountrySpinnerAdapter;
import unnamed.CountryCode;

/**
 * Serves as both the search button's click listener and the spinner's selection listener, so
 * onClick and onItemSelected share state only through fields such as selectedCountry.
 */
public class Live_TrckerMobileActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Clickable layout acting as the search button; its clicks go to onClick.
     */
    LinearLayout searchButton;
    EditText numberField;
    /**
     * Set only in onClick, after the empty check, and sent as the number_passed extra.
     */
    String enteredNumber;
    AdView bannerAd;
    /**
     * Raw-typed list of combined code-and-name strings filled by populateCountries; the spinner
     * adapter is built from countryCodes, so spinner positions index countryCodes, not this list.
     */
    ArrayList countryNames;
    /**
     * Null until the spinner first reports a selection; onClick turns a null here into the text
     * "null" through String.valueOf.
     */
    String selectedCountry;

    Spinner countrySpinner;
    /**
     * Backs the spinner adapter; its index order is the spinner's row order, which onItemSelected
     * relies on.
     */
    ArrayList<CountryCode> countryCodes;


    /**
     * Must run after setContentView, since every findViewById here reads the layout set in
     * onCreate.
     */
    private void initViews() {
        searchButton = findViewById(R.id.search_btn);
        numberField = findViewById(R.id.edt_enter_number);
        countrySpinner = findViewById(R.id.simple_spinner);

        // Fills countryCodes before the adapter is built; moving this call below the adapter
        // construction would hand a null list to CountrySpinnerAdapter.
        populateCountries();

        // The spinner reports its initial selection through this listener once laid out, so
        // selectedCountry normally holds the first row's value before any click; until that event
        // it stays null.
        countrySpinner.setOnItemSelectedListener(this);
        // The adapter receives the same countryCodes instance that onItemSelected indexes, so rows
        // and positions line up only while both use that one list.
        CountrySpinnerAdapter spinnerAdapter = new CountrySpinnerAdapter(this, R.layout.live_customspiner,
                countryCodes, getResources());
        countrySpinner.setAdapter(spinnerAdapter);
        // Only the search button is wired to onClick, which is why onClick does not check which
        // view was clicked.
        searchButton.setOnClickListener(this);


        // Hide the Keyboard
        View view = this.getCurrentFocus();
        // getCurrentFocus can return null while no view has focus, as is common during creation;
        // then there is no window token to hide the keyboard from and the step is skipped.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard regardless of how it was shown, unlike HIDE_IMPLICIT_ONLY.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Builds the country data in two separately filled lists. countryNames holds combined "code
     * name" strings, and countryCodes holds the code and name pairs the spinner shows. Editing one
     * list does not change the other. Several dial codes repeat (+1 for USA and Canada, +7 for
     * four entries), so a code alone does not identify a row.
     */
    public void populateCountries(){
        // Entries are plain strings with the code first; spacing is kept as written, so some carry
        // a trailing space or two spaces after the code, such as "+43  Austria".
        countryNames = new ArrayList();
        countryNames.add("+91 India");
        countryNames.add("+1 USA");
        countryNames.add("+1 Canada");
        countryNames.add("+7 Uzbekistan");
        countryNames.add("+7 Ukraine");
        countryNames.add("+7 Kazakhstan");
        countryNames.add("+20 Egypt");
        countryNames.add("+27 South Africa");
        countryNames.add("+30 Greece");
        countryNames.add("+31 Netherlands");
        countryNames.add("+32 Belgium");
        countryNames.add("+33 France");
        countryNames.add("+34 Spain");
        countryNames.add("+39 Italy");
        countryNames.add("+36 Hungary");
        countryNames.add("+38 Yugoslavia");
        countryNames.add("+39 Vatican City");
        countryNames.add("+40 Romania");
        countryNames.add("+41 Switzerland ");
        countryNames.add("+41 Liechtenstein");
        countryNames.add("+43  Austria");
        countryNames.add("+44 United Kingdom");
        countryNames.add("+45 Denmark");
        countryNames.add("+46 Sweden");
        countryNames.add("+47 Norway");
        countryNames.add("+48 Poland ");
        countryNames.add("+49 Germany");
        countryNames.add("+51 Peru ");
        countryNames.add("+52 Mexico ");
        countryNames.add("+53 Cuba");
        countryNames.add("+54 Argentina");
        countryNames.add("+55 Brazil");
        countryNames.add("+56 Chile");
        countryNames.add("+57 Colombia");
        countryNames.add("+58 Venezuela ");
        countryNames.add("+60 Malaysia");
        countryNames.add("+61 Australia");
        countryNames.add("+62 Indonesia");
        countryNames.add("+63 Philippines");
        countryNames.add("+66 Thailand ");
        countryNames.add("+64 New Zealand");
        countryNames.add("+65 Singapore");
        // +7 Russia sits here rather than with the other +7 rows, so this list is neither grouped
        // nor sorted by dial code.
        countryNames.add("+7 Russia");
        countryNames.add("+81 Japan");
        countryNames.add("+84 Vietnam ");
        countryNames.add("+85 Korea");
        countryNames.add("+86 China");
        countryNames.add("+90 Turkey ");
        countryNames.add("+92 Pakistan");
        countryNames.add("+93 Afghanistan");
        countryNames.add("+94 Sri Lanka");
        countryNames.add("+95 Myanmar ");
        countryNames.add("+98 Iran");
        countryNames.add("+212 Morocco");
        countryNames.add("+213 Algeria");
        countryNames.add("+216 Tunisia");
        countryNames.add("+218 Libya");
        countryNames.add("+221 Senegal ");
        countryNames.add("+223 Mali ");
        countryNames.add("+225 Ivory Coast");
        countryNames.add("+230 Mauritius");
        countryNames.add("+231c Liberia");
        countryNames.add("+232 Sierra Leone");
        countryNames.add("+233 Ghana");
        countryNames.add("+234 Nigeria");
        countryNames.add("+235 Chad");
        countryNames.add("+237 Cameroon");
        countryNames.add("+241 Gabon");
        countryNames.add("+242  Bahamas");
        countryNames.add("+242 Congo");
        countryNames.add("+243 Zaire");
        countryNames.add("+244 Angola");
        countryNames.add("+246  Barbados");
        countryNames.add("+247 Ascension Island");
        countryNames.add("+248 Seychelles");
        countryNames.add("+249 Sudan");
        countryNames.add("+250 Rwanda ");
        countryNames.add("+251 Ethiopia");
        countryNames.add("+252 Somalia");
        countryNames.add("+254 Kenya");
        countryNames.add("+255 Tanzania");
        countryNames.add("+256 Uganda");
        // Uganda is added twice, so the 145 strings here do not name 145 distinct countries.
        countryNames.add("+256 Uganda");
        countryNames.add("+258 Mozambique ");
        countryNames.add("+260 Zambia ");
        countryNames.add("+263 Zimbabwe");
        countryNames.add("+264 Namibia");
        countryNames.add("+268  Anguilla");
        countryNames.add("+297 Aruba");
        countryNames.add("+299 Greenland");
        countryNames.add("+351 Portugal");
        countryNames.add("+350 Gibraltar");
        countryNames.add("+352 Luxembourg");
        countryNames.add("+353 Ireland");
        countryNames.add("+354 Iceland");
        countryNames.add("+355 Albania");
        countryNames.add("+356 Malta");
        countryNames.add("+357 Cyprus");
        countryNames.add("+358 Finland");
        countryNames.add("+359 Bulgaria");
        countryNames.add("+370 Lithuania");
        countryNames.add("+371 Latvia");
        countryNames.add("+373 Moldova");
        countryNames.add("+374 Armenia");
        countryNames.add("+375 Belarus");
        countryNames.add("+376 Andorra");
        countryNames.add("+377 Monaco ");
        countryNames.add("+381 Serbia");
        countryNames.add("+385 Croatia");
        countryNames.add("+387 Bosnia");
        countryNames.add("+387 Herzegovina");
        countryNames.add("+420 Czech Republic");
        countryNames.add("+421 Slovakia");
        countryNames.add("+503 El Salvador");
        countryNames.add("+506 Costa Rica");
        countryNames.add("+507 Panama");
        countryNames.add("+591 olivia");
        countryNames.add("+593 Ecuador");
        countryNames.add("+595 Paraguay");
        countryNames.add("+598 Uruguay ");
        countryNames.add("+672 Australian External Territories");
        countryNames.add("+679 Fiji");
        countryNames.add("+684 American Samoa");
        countryNames.add("+687 New Caledonia");
        countryNames.add("+850 North Korea");
        countryNames.add("+852 Hong Kong");
        countryNames.add("+856 Laos");
        countryNames.add("+880 Bangladesh");
        countryNames.add("+886 Taiwan");
        countryNames.add("+960 Maldives");
        countryNames.add("+961 Lebanon");
        countryNames.add("+962 Jordan");
        countryNames.add("+963 Syria");
        countryNames.add("+964 Iraq");
        countryNames.add("+965 Kuwait");
        countryNames.add("+966 Saudi Arabia");
        countryNames.add("+967 Yemen");
        countryNames.add("+968 Oman");
        countryNames.add("+971 United Arab Emirates");
        countryNames.add("+973 Bahrain");
        countryNames.add("+974  Qatar");
        countryNames.add("+976  Mongolia");
        countryNames.add("+977  Nepal");
        countryNames.add("+994  Azerbaijan");
        countryNames.add("+995 Georgia");

        // Spinner order and onItemSelected's position both follow this list's insertion order, 145
        // rows long; for example position 0 is India (+91), while 1 and 2 are USA and Canada, both
        // +1. Inserting or reordering rows changes which country each position selects.
        countryCodes = new ArrayList<CountryCode>();
        countryCodes.add(new CountryCode("+91", "India"));
        countryCodes.add(new CountryCode("+1", "USA"));
        countryCodes.add(new CountryCode("+1", "Canada"));
        // Strings are stored with their padding, e.g. "Uzbekistan " here, "+43 " for Austria and "
        // Nepal" with a leading space; nothing in this class trims them before they reach the
        // adapter or onItemSelected.
        countryCodes.add(new CountryCode("+7", "Uzbekistan "));
        countryCodes.add(new CountryCode("+7", "Ukraine"));
        countryCodes.add(new CountryCode("+7", "Kazakhstan"));
        countryCodes.add(new CountryCode("+20", "Egypt"));
        countryCodes.add(new CountryCode("+27", "South Africa"));
        countryCodes.add(new CountryCode("+30", "Greece "));
        countryCodes.add(new CountryCode("+31", "Netherlands "));
        countryCodes.add(new CountryCode("+32", "Belgium"));
        countryCodes.add(new CountryCode("+33", "France"));
        countryCodes.add(new CountryCode("+34", "Spain"));
        countryCodes.add(new CountryCode("+39", "Italy"));
        countryCodes.add(new CountryCode("+36", "Hungary"));
        countryCodes.add(new CountryCode("+38", "Yugoslavia"));
        countryCodes.add(new CountryCode("+39", "Vatican City"));
        countryCodes.add(new CountryCode("+40", "Romania"));
        countryCodes.add(new CountryCode("+41", "Switzerland "));
        countryCodes.add(new CountryCode("+41", "Liechtenstein"));
        countryCodes.add(new CountryCode("+43 ", "Austria "));
        countryCodes.add(new CountryCode("+44", "United Kingdom"));
        countryCodes.add(new CountryCode("+45", "Denmark"));
        countryCodes.add(new CountryCode("+46", "Sweden "));
        countryCodes.add(new CountryCode("+47", "Norway"));
        countryCodes.add(new CountryCode("+48", "Poland "));
        countryCodes.add(new CountryCode("+49", "Germany"));
        countryCodes.add(new CountryCode("+51", "Peru "));
        countryCodes.add(new CountryCode("+52", "Mexico "));
        countryCodes.add(new CountryCode("+53", "Cuba"));
        countryCodes.add(new CountryCode("+54", "Argentina"));
        countryCodes.add(new CountryCode("+55", "Brazil"));
        countryCodes.add(new CountryCode("+56", "Chile"));
        countryCodes.add(new CountryCode("+57", "Colombia"));
        countryCodes.add(new CountryCode("+58", "Venezuela "));
        countryCodes.add(new CountryCode("+60", "Malaysia "));
        countryCodes.add(new CountryCode("+61", "Australia"));
        countryCodes.add(new CountryCode("+62", "Indonesia"));
        countryCodes.add(new CountryCode("+63", "Philippines"));
        countryCodes.add(new CountryCode("+66", "Thailand "));
        countryCodes.add(new CountryCode("+64", "New Zealand"));
        countryCodes.add(new CountryCode("+65", "Singapore"));
        countryCodes.add(new CountryCode("+7", "Russia"));
        countryCodes.add(new CountryCode("+81", "Japan"));
        countryCodes.add(new CountryCode("+84", "Vietnam "));
        countryCodes.add(new CountryCode("+85", "Korea"));
        countryCodes.add(new CountryCode("+86", "China"));
        countryCodes.add(new CountryCode("+90", "Turkey "));
        countryCodes.add(new CountryCode("+92", "Pakistan"));
        countryCodes.add(new CountryCode("+93", "Afghanistan"));
        countryCodes.add(new CountryCode("+94", "Sri Lanka"));
        countryCodes.add(new CountryCode("+95", "Myanmar "));
        countryCodes.add(new CountryCode("+98", "Iran"));
        countryCodes.add(new CountryCode("+212", "Morocco "));
        countryCodes.add(new CountryCode("+213", "Algeria"));
        countryCodes.add(new CountryCode("+216", "Tunisia "));
        countryCodes.add(new CountryCode("+218", "Libya"));
        countryCodes.add(new CountryCode("+221", "Senegal "));
        countryCodes.add(new CountryCode("+223", "Mali "));
        countryCodes.add(new CountryCode("+225", "Ivory Coast"));
        countryCodes.add(new CountryCode("+230", "Mauritius "));
        countryCodes.add(new CountryCode("+231", "Liberia"));
        countryCodes.add(new CountryCode("+232", "Sierra Leone "));
        countryCodes.add(new CountryCode("+233", "Ghana"));
        countryCodes.add(new CountryCode("+234", "Nigeria"));
        countryCodes.add(new CountryCode("+235", "Chad"));
        countryCodes.add(new CountryCode("+237", "Cameroon"));
        countryCodes.add(new CountryCode("+241", "Gabon"));
        countryCodes.add(new CountryCode("+242 ", "Bahamas"));
        countryCodes.add(new CountryCode("+242", "Congo "));
        countryCodes.add(new CountryCode("+243", "Zaire"));
        countryCodes.add(new CountryCode("+244", "Angola"));
        countryCodes.add(new CountryCode("+246 ", "Barbados"));
        countryCodes.add(new CountryCode("+247 ", "Ascension Island "));
        countryCodes.add(new CountryCode("+248", "Seychelles"));
        countryCodes.add(new CountryCode("+249", "Sudan"));
        countryCodes.add(new CountryCode("+250", "Rwanda "));
        countryCodes.add(new CountryCode("+251", "Ethiopia"));
        countryCodes.add(new CountryCode("+252", "Somalia"));
        countryCodes.add(new CountryCode("+254", "Kenya"));
        countryCodes.add(new CountryCode("+255", "Tanzania"));
        countryCodes.add(new CountryCode("+256", "Uganda"));
        // Second identical Uganda row, so positions 81 and 82 both yield the same entry.
        countryCodes.add(new CountryCode("+256", "Uganda"));
        countryCodes.add(new CountryCode("+258", "Mozambique "));
        countryCodes.add(new CountryCode("+260", "Zambia "));
        countryCodes.add(new CountryCode("+263", "Zimbabwe"));
        countryCodes.add(new CountryCode("+264", "Namibia "));
        countryCodes.add(new CountryCode("+268", "Anguilla"));
        countryCodes.add(new CountryCode("+297", "Aruba "));
        countryCodes.add(new CountryCode("+299", "Greenland "));
        countryCodes.add(new CountryCode("+351", "Portugal "));
        countryCodes.add(new CountryCode("+350", "Gibraltar"));
        countryCodes.add(new CountryCode("+352", "Luxembourg"));
        countryCodes.add(new CountryCode("+353", "Ireland"));
        countryCodes.add(new CountryCode("+354", "Iceland "));
        countryCodes.add(new CountryCode("+355", "Albania"));
        countryCodes.add(new CountryCode("+356", "Malta "));
        countryCodes.add(new CountryCode("+357", "Cyprus"));
        countryCodes.add(new CountryCode("+358", "Finland"));
        countryCodes.add(new CountryCode("+359", "Bulgaria"));
        countryCodes.add(new CountryCode("+370", "Lithuania"));
        countryCodes.add(new CountryCode("+371", "Latvia"));
        countryCodes.add(new CountryCode("+373", "Moldova "));
        countryCodes.add(new CountryCode("+374 ", "Armenia"));
        countryCodes.add(new CountryCode("+375", "Belarus"));
        countryCodes.add(new CountryCode("+376", "Andorra"));
        countryCodes.add(new CountryCode("+377", "Monaco "));
        countryCodes.add(new CountryCode("+381", "Serbia"));
        countryCodes.add(new CountryCode("+385", "Croatia"));
        countryCodes.add(new CountryCode("+387", "Bosnia"));
        countryCodes.add(new CountryCode("+387", "Herzegovina"));
        countryCodes.add(new CountryCode("+420", "Czech Republic"));
        countryCodes.add(new CountryCode("+421", "Slovakia"));
        countryCodes.add(new CountryCode("+503", "El Salvador"));
        countryCodes.add(new CountryCode("+506", "Costa Rica"));
        countryCodes.add(new CountryCode("+507", "Panama"));
        countryCodes.add(new CountryCode("+591", "Bolivia"));
        countryCodes.add(new CountryCode("+593", "Ecuador"));
        countryCodes.add(new CountryCode("+595", "Paraguay"));
        countryCodes.add(new CountryCode("+598", "Uruguay "));
        countryCodes.add(new CountryCode("+672 ", "Australian External Territories"));
        countryCodes.add(new CountryCode("+679", "Fiji"));
        countryCodes.add(new CountryCode("+684", "American Samoa"));
        countryCodes.add(new CountryCode("+687", "New Caledonia"));
        countryCodes.add(new CountryCode("+850", "North Korea"));
        countryCodes.add(new CountryCode("+852", "Hong Kong"));
        countryCodes.add(new CountryCode("+856", "Laos "));
        countryCodes.add(new CountryCode("+880", "Bangladesh"));
        countryCodes.add(new CountryCode("+886", "Taiwan"));
        countryCodes.add(new CountryCode("+960", "Maldives "));
        countryCodes.add(new CountryCode("+961", "Lebanon"));
        countryCodes.add(new CountryCode("+962", "Jordan"));
        countryCodes.add(new CountryCode("+963", "Syria"));
        countryCodes.add(new CountryCode("+964", "Iraq"));
        countryCodes.add(new CountryCode("+965", "Kuwait"));
        countryCodes.add(new CountryCode("+966", "Saudi Arabia"));
        countryCodes.add(new CountryCode("+967", "Yemen "));
        countryCodes.add(new CountryCode("+968", "Oman"));
        countryCodes.add(new CountryCode("+971", "United Arab Emirates"));
        countryCodes.add(new CountryCode("+973 ", "Bahrain"));
        countryCodes.add(new CountryCode("+974", "Qatar"));
        countryCodes.add(new CountryCode("+976", "Mongolia "));
        countryCodes.add(new CountryCode("+977", " Nepal"));
        countryCodes.add(new CountryCode("+994 ", "Azerbaijan "));
        countryCodes.add(new CountryCode("+995", "Georgia"));

    }
    /**
     * Replaces the default back behaviour: it opens Live_Start_Activity and finishes this screen,
     * so back shows the start screen rather than the previous one, and coming back here needs a
     * new instance with a rebuilt spinner.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Live_TrckerMobileActivity.this, Live_Start_Activity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty field is rejected; a field holding just spaces passes and is sent
        // as typed. On rejection the field shows an error and no activity starts.
        if (numberField.getText().toString().equals("")) {
            numberField.setError("Enter a number");
        }

        else {

            enteredNumber = numberField.getText().toString();
            // String.valueOf maps a null selectedCountry to "null", so the extra and the Log.e
            // message below are never null even if onItemSelected has not fired.
            final String selectedCountryText = String.valueOf(selectedCountry);

            // The keys number_passed and selected-country are what Live_JasonApiActivity must
            // read; this activity is not finished, so back from there returns here with the
            // spinner and field as left.
            Intent showLocation = new Intent(Live_TrckerMobileActivity.this, Live_JasonApiActivity.class);
            showLocation.putExtra("number_passed", enteredNumber);
            showLocation.putExtra("selected-country", selectedCountryText);
            // Logs at error level under the tag "selected country" on every search, not only on
            // failure.
            Log.e("selected country", selectedCountryText);
            startActivity(showLocation);

        }
}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById, including those in initViews, or they return null.
        setContentView(R.layout.live_activity_mobiletrcker);
        // Pans the window up when the keyboard opens instead of resizing the layout, keeping the
        // focused number field visible without reflowing the screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        bannerAd = findViewById(R.id.ad_banner_down_ono);
        // A default request with no extra settings; the banner loads asynchronously and does not
        // hold up the rest of onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        // Called last, after the layout exists; initViews needs only the layout, not the ad.
        initViews();

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position comes from the adapter built on countryCodes, so it indexes that list directly;
        // e.g. position 2 reads the Canada row. Only the getCountry() value is kept, and onClick
        // reads it when the button is pressed.
        selectedCountry = countryCodes.get(position).getCountry();
    }

    /**
     * Left empty, so selectedCountry keeps its last value when the spinner reports no selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
