/*
 * Runs Live_JasonApiActivity against the local lookup service, which is started before each test
 * and stopped after it, and checks the intent it starts for MapsActivity. The lookUp helper has to
 * poll because the activity makes its request on a background thread and only posts the result to
 * the main looper.
 */
package com.evsatec.livelocationtracker.activity_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evsatec.livelocationtracker.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.NumberLookupService;

@RunWith(RobolectricTestRunner.class)
public class LiveJasonApiActivityTest {
    HttpServer service;

    @Before
    public void startService() throws Exception {
        // The service listens at the app's own lookup_url, so the activity reaches it unchanged.
        service = NumberLookupService.start(RuntimeEnvironment.getApplication().getString(R.string.lookup_url));
    }

    @After
    public void stopService() {
        service.stop(0);
    }

    /** Looks the number up and waits, idling the main looper, until the map is opened. */
    Intent lookUp(String number, String country) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Live_JasonApiActivity.class)
                .putExtra("number_passed", number).putExtra("selected-country", country);
        Live_JasonApiActivity activity = Robolectric.buildActivity(Live_JasonApiActivity.class, intent).setup().get();
        // Polls up to 100 rounds of 50 ms, about five seconds. Sleeping gives the lookup thread
        // time to finish, and idling runs the posted showOnMap, which is what starts the map.
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(number, map.getStringExtra("number"));
        assertEquals(country, map.getStringExtra("country"));
        return map;
    }

    @Test
    public void knownPlaceGoesToTheMap() throws Exception {
        assertEquals("Mumbai", lookUp("022 2345 6789", "India").getStringExtra("locationtracker"));
    }

    @Test
    public void noPlaceOrNoServiceGivesNull() throws Exception {
        assertEquals("null", lookUp("123", "India").getStringExtra("locationtracker"));
        // With the service stopped the connection fails, yet the activity still opens the map,
        // with the text null as the place.
        service.stop(0);
        assertEquals("null", lookUp("022 2345 6789", "India").getStringExtra("locationtracker"));
    }
}
