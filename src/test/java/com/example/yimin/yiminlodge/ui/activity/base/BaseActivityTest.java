/*
 * Checks the shared screen base through two subclasses. A screen's title bar shows its title,
 * hides the right title view and closes on back, and MainApplication.finishAllActivities finishes
 * every open screen. Pending requests are settled after each test.
 */
package com.example.yimin.yiminlodge.ui.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.common.MainApplication;
import com.example.yimin.yiminlodge.ui.activity.sub.Change_Activity;
import com.example.yimin.yiminlodge.ui.activity.sub.Reserve_Activity;

import com.example.yimin.yiminlodge.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The base of the app's screens: its hooks build the screen, the title bar, and closing every screen at once. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Lets requests started by the screens end before the next test.
     */
    @After
    public void settle() throws Exception {
        AppTestSupport.settle();
    }

    @Test
    public void reserveOpensWithItsTitleAndBackClosesIt() {
        Reserve_Activity activity = Robolectric.setupActivity(Reserve_Activity.class);

        assertEquals("预订", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, activity.rightTitleView.getVisibility());
        assertFalse(activity.isFinishing());

        // The back button finishes the activity; isFinishing turns true without the activity being
        // destroyed.
        activity.findViewById(R.id.layoutButton_back).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishAllActivitiesClosesTheOpenScreens() {
        Reserve_Activity reserve = Robolectric.setupActivity(Reserve_Activity.class);
        Change_Activity change = Robolectric.setupActivity(Change_Activity.class);

        // Both screens are set up and still open when the call is made, and both must be finishing
        // afterwards.
        MainApplication.finishAllActivities();

        assertTrue(reserve.isFinishing());
        assertTrue(change.isFinishing());
    }
}
