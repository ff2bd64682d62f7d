/*
 * Opens MapsActivity with a number, a place and a country, then reads the map view's text, which
 * lists each marker and then the camera target and zoom. Places are registered with the device
 * geocoder first, so the test decides which names resolve.
 */
package com.evsatec.livelocationtracker.activity_live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evsatec.livelocationtracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.DeviceGeocoder;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    String mapFor(String location) {
        DeviceGeocoder.register("Mumbai", 19.07, 72.88);
        DeviceGeocoder.register("India", 21.0, 78.0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)
                .putExtra("number", "022 2345 6789").putExtra("locationtracker", location).putExtra("country", "India");
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        // The map is handed over by a post to the main looper, so the looper must be idled before
        // its text shows a marker.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.map)).getText().toString();
    }

    @Test
    public void markerTitledWithTheNumberAtThePlace() {
        assertEquals("Marker \"022 2345 6789\" at 19.07,72.88\nCamera at 19.07,72.88, zoom 5.0", mapFor("Mumbai"));
    }

    @Test
    public void noPlaceOrAnUnmatchedOneMarksTheCountry() {
        assertEquals("Marker \"022 2345 6789\" at 21.0,78.0\nCamera at 21.0,78.0, zoom 5.0", mapFor("null"));
        assertEquals("Marker \"022 2345 6789\" at 21.0,78.0\nCamera at 21.0,78.0, zoom 5.0", mapFor("Atlantis"));
    }

    @Test
    public void geocoderFailureShowsNoMarker() {
        // An unavailable geocoder throws, and the map keeps its starting camera, 0,0 at zoom 2,
        // with no marker. The flag is static, so finally restores it for the other tests.
        DeviceGeocoder.available = false;
        try {
            assertEquals("Camera at 0.0,0.0, zoom 2.0", mapFor("Mumbai"));
        } finally {
            DeviceGeocoder.available = true;
        }
    }
}
