/*
 * Drives BankListActivity under Robolectric by clicking its views and reading the intent each
 * click starts. Text entries must open ShowText with their label and a "type". The guide and apply
 * views must open DetailActivity with isURL "no" and "yes". Opened entries must show their status
 * marks after a resume and in a fresh instance. The native ad check borrows MainActivityTest.idle
 * so the delayed ad can answer.
 */
package com.alririo.aadharcardpeloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BankListActivityTest {

    /**
     * Takes the intent off the shadow's queue of started activities, so each tap sees only its
     * own. The result is null when the click started nothing.
     */
    private static Intent tap(BankListActivity menu, int id) {
        menu.findViewById(id).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    private static int[] statusVisibility(BankListActivity menu) {
        return new int[] {menu.imgStatus1.getVisibility(), menu.imgStatus2.getVisibility(),
                menu.imgStatus3.getVisibility(), menu.imgStatus4.getVisibility()};
    }

    @Test
    public void textEntryOpensItsPageWithLabelAndText() {
        BankListActivity menu = Robolectric.buildActivity(BankListActivity.class).setup().get();
        Intent page = tap(menu, R.id.txt2);
        assertEquals(ShowText.class.getName(), page.getComponent().getClassName());
        assertEquals("2", page.getStringExtra("type"));
        assertEquals(menu.txt2.getText().toString(), page.getStringExtra("header"));

        // Feeds the captured intent to ShowText, so the page is checked with exactly the extras
        // the menu sent.
        ShowText text = Robolectric.buildActivity(ShowText.class, page).setup().get();
        assertEquals(menu.txt2.getText().toString(), ((TextView) text.findViewById(R.id.header)).getText().toString());
        assertEquals(text.getString(R.string.text2), ((TextView) text.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void guideAndApplyOpenDetailPages() {
        BankListActivity menu = Robolectric.buildActivity(BankListActivity.class).setup().get();
        Intent guide = tap(menu, R.id.txt4);
        assertEquals(DetailActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("no", guide.getStringExtra("isURL"));
        assertEquals("yes", tap(menu, R.id.imgApply).getStringExtra("isURL"));
        assertTrue(menu.onSupportNavigateUp() && menu.isFinishing());
    }

    @Test
    public void openedEntriesShowStatusOnResumeAndAfterRestart() {
        ActivityController<BankListActivity> controller = Robolectric.buildActivity(BankListActivity.class).setup();
        BankListActivity menu = controller.get();
        assertTrue(menu.first.isSelected());
        // Opens txt1, txt4 and imgApply; the expected marks below still leave the second and third
        // hidden.
        tap(menu, R.id.txt1);
        tap(menu, R.id.txt4);
        tap(menu, R.id.imgApply);
        // Statuses are shown on resume, so the pause and resume makes the menu apply them.
        controller.pause().resume();
        int[] expected = {View.VISIBLE, View.GONE, View.GONE, View.VISIBLE};
        assertEquals(Arrays.toString(expected), Arrays.toString(statusVisibility(menu)));

        // A new instance shows the same marks, so what was opened outlives the first activity.
        BankListActivity restarted = Robolectric.buildActivity(BankListActivity.class).setup().get();
        assertEquals(Arrays.toString(expected), Arrays.toString(statusVisibility(restarted)));
    }

    @Test
    public void nativeAdIsRenderedIntoContainer() {
        BankListActivity menu = Robolectric.buildActivity(BankListActivity.class).setup().get();
        // One second of looper time runs past LoadableAd's 500 ms delay.
        MainActivityTest.idle();
        ViewGroup container = menu.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
    }
}
