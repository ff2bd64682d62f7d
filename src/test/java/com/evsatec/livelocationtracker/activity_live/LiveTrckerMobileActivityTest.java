/*
 * Tests the tracker screen: its spinner rows, its Search button's check for an empty number, the
 * extras it hands to Live_JasonApiActivity, and that Back returns to the start screen. Each test
 * builds a fresh activity.
 */
package com.evsatec.livelocationtracker.activity_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evsatec.livelocationtracker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveTrckerMobileActivityTest {
    Live_TrckerMobileActivity activity;
    EditText numberField;
    Spinner spinner;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Live_TrckerMobileActivity.class).setup().get();
        // Runs any work posted during setup before the tests read the views.
        shadowOf(Looper.getMainLooper()).idle();
        numberField = activity.findViewById(R.id.edt_enter_number);
        spinner = activity.findViewById(R.id.simple_spinner);
    }

    @Test
    public void spinnerRowsShowDialCodeAndName() {
        // Position 2 is the third country the activity gives its adapter, here Canada with +1.
        // Passing no recycled view makes the adapter inflate a fresh row.
        View row = spinner.getAdapter().getView(2, null, spinner);
        assertEquals("+1", ((TextView) row.findViewById(R.id.dial_code)).getText().toString());
        assertEquals("Canada", ((TextView) row.findViewById(R.id.country_name)).getText().toString());
    }

    @Test
    public void emptyNumberShowsErrorAndOpensNothing() {
        activity.findViewById(R.id.search_btn).performClick();
        assertEquals("Enter a number", numberField.getError().toString());
        // Null means no activity was started at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void searchHandsNumberAndPickedCountryToTheLookup() {
        numberField.setText("022 2345 6789");
        activity.findViewById(R.id.search_btn).performClick();
        Intent lookup = shadowOf(activity).getNextStartedActivity();
        assertEquals(Live_JasonApiActivity.class.getName(), lookup.getComponent().getClassName());
        assertEquals("022 2345 6789", lookup.getStringExtra("number_passed"));
        // With no selection made, the spinner's default country, India, is sent.
        assertEquals("India", lookup.getStringExtra("selected-country"));

        // After position 8 is picked, idling delivers the selection before the next click. The
        // expected name keeps its trailing space: the country text is passed on as stored, and
        // only the lookup service trims it.
        spinner.setSelection(8);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.search_btn).performClick();
        assertEquals("Greece ", shadowOf(activity).getNextStartedActivity().getStringExtra("selected-country"));
    }

    @Test
    public void backOpensTheStartScreen() {
        activity.onBackPressed();
        assertEquals(Live_Start_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
