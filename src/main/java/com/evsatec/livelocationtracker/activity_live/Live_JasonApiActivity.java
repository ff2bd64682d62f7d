package com.evsatec.livelocationtracker.activity_live;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evsatec.livelocationtracker.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Asks the number-lookup service where "number_passed" is, then opens MapsActivity with the number,
 * the place found as "locationtracker" and "selected-country" as "country". No place, or a failed
 * lookup, is sent as the text "null", so the map falls back to the country.
 */
public class Live_JasonApiActivity extends AppCompatActivity {
    String number;
    String country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        number = intent.getStringExtra("number_passed");
        country = intent.getStringExtra("selected-country");
        final String lookupUrl = Uri.parse(getString(R.string.lookup_url)).buildUpon()
                .appendQueryParameter("number", number)
                .appendQueryParameter("country", country).build().toString();

        // The network may not be used on the main thread; the result is handed back to it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String location = lookUp(lookupUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showOnMap(location);
                    }
                });
            }
        }).start();
    }

    /**
     * The "location" of the service's JSON answer, or the text "null" where it has none or fails.
     */
    String lookUp(String lookupUrl) {
        Object location = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(lookupUrl).openConnection();
            try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8")) {
                location = new JSONObject(body.useDelimiter("\\A").next()).opt("location");
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // A JSON null reads as JSONObject.NULL, whose text is "null" too.
        return String.valueOf(location);
    }

    void showOnMap(String location) {
        Intent showMap = new Intent(Live_JasonApiActivity.this, MapsActivity.class);
        showMap.putExtra("number", number);
        showMap.putExtra("locationtracker", location);
        showMap.putExtra("country", country);
        startActivity(showMap);
        finish();
    }
}
