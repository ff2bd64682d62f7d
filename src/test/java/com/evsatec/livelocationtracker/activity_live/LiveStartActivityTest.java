/*
 * Checks that the start screen's button opens the tracker screen and finishes the start screen, so
 * it is not left beneath on the back stack.
 */
package com.evsatec.livelocationtracker.activity_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evsatec.livelocationtracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveStartActivityTest {

    @Test
    public void buttonOpensTheTrackerScreen() {
        Live_Start_Activity activity = Robolectric.buildActivity(Live_Start_Activity.class).setup().get();
        // performClick calls the registered onClick directly, and the started intent is only
        // recorded by Robolectric, not launched.
        activity.findViewById(R.id.start_btn).performClick();
        assertEquals(Live_TrckerMobileActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
