/*
 * Checks MoreApps' exit dialog: back shows it and either button finishes the screen. No starts
 * MainActivity again, and Yes starts nothing.
 */
package com.alririo.aadharcardpeloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /**
     * This path is shared by both buttons; the button id picks which one is tapped, and the
     * returned activity is checked for what it started.
     */
    private static MoreApps backToExitDialog(int button) {
        MoreApps activity = Robolectric.buildActivity(MoreApps.class).setup().get();
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(button).performClick();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void exitDialogNoReopensHome() {
        MoreApps activity = backToExitDialog(R.id.btn_no);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitDialogYesClosesOnly() {
        // No queued intent means the Yes button started no activity.
        assertNull(shadowOf(backToExitDialog(R.id.btn_yes)).getNextStartedActivity());
    }
}
