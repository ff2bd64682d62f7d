package com.evsatec.livelocationtracker.activity_live;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evsatec.livelocationtracker.R;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Shows a single marker, titled with the passed number, at the place named by the
 * "locationtracker" extra, or at the country when that place has no match. With neither
 * geocoded it shows no marker.
 */
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {


    String number;
    String locationData;
    String country;
    Geocoder geocoder;
    double latitude;
    double longitude;
    boolean located;
    private GoogleMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady, which reads the latitude and longitude worked
        // out below.
        mapFragment.getMapAsync(this);

        Intent intent = getIntent();
        number = intent.getStringExtra("number");
        locationData = intent.getStringExtra("locationtracker");
        Log.e("locationtracker data", locationData);
        country = intent.getStringExtra("country");


        geocoder = new Geocoder(MapsActivity.this, Locale.getDefault());

        try {
            // Takes the first geocoder match. If the extra is the literal text "null", or a place the
            // geocoder cannot match, the country name is geocoded instead.
            List<Address> matches = locationData.equals("null") ? Collections.emptyList()
                    : geocoder.getFromLocationName(locationData, 1);
            if (matches.isEmpty()) {
                matches = geocoder.getFromLocationName(country, 1);
            }
            if (!matches.isEmpty()) {
                Address address = matches.get(0);
                latitude = address.getLatitude();
                longitude = address.getLongitude();
                located = true;
            }


        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Without a geocoded place there is no position to mark.
        if (!located) {
            return;
        }
        LatLng mylocation = new LatLng(latitude, longitude);
        map.addMarker(new MarkerOptions().position(mylocation).title(number));
        map.moveCamera(CameraUpdateFactory.newLatLng(mylocation));
        // This second camera update keeps the centre just set and only changes the zoom, to level
        // 5.
        map.moveCamera(CameraUpdateFactory.zoomTo(5));


    }


}
