/*
 * Checks MainActivity's start-up and buttons under Robolectric, with the ad classes answering on
 * the main looper. idle and setOffline are shared with the other tests: the first runs a second of
 * looper time, the second removes the active network so ad loads and fetches fail. The tests cover
 * the fullscreen start with its "Ads Loading" spinner, the native ad's fields and clickable views,
 * and the rewarded video button. They also cover the start and back routes to BankListActivity and
 * MoreApps.
 */
package com.alririo.aadharcardpeloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A second covers LoadableAd's 500 ms delay; a shorter span would leave its answers still
     * queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void setOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, LoadableAd.loadAd answers with AdError.NETWORK_ERROR.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void homeOpensFullscreenWithSpinnerUntilInterstitialShows() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // Only create() runs here, so the spinner is checked before the screen starts and resumes.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).create();
        MainActivity activity = controller.get();
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        ArrayList<View> label = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the words, ignoring case; exactly
        // one view must match.
        spinner.getWindow().getDecorView().findViewsWithText(label, "Ads Loading", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, label.size());
        controller.start().resume().visible();
        idle();
        // After the resume and a second of looper time, the interstitial has answered and the
        // spinner is gone.
        assertFalse(spinner.isShowing());
    }

    @Test
    public void interstitialErrorDismissesSpinner() {
        // Going offline before create makes the interstitial's load answer with an error, which
        // must also close the spinner.
        setOffline();
        Robolectric.buildActivity(MainActivity.class).create();
        Dialog spinner = ShadowDialog.getShownDialogs().get(0);
        assertTrue(spinner.isShowing());
        idle();
        assertFalse(spinner.isShowing());
    }

    @Test
    public void nativeAdFillsAdUnitWithClickableTitleAndCallToAction() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        // The container holds one child, and the texts checked are NativeAd's fixed strings.
        assertEquals(1, container.getChildCount());
        TextView title = container.findViewById(R.id.native_ad_title);
        assertEquals("Test Ad", title.getText().toString());
        assertEquals("Sponsored", ((TextView) container.findViewById(R.id.native_ad_social_context)).getText().toString());
        assertEquals("This is a test ad.", ((TextView) container.findViewById(R.id.native_ad_body)).getText().toString());
        TextView callToAction = container.findViewById(R.id.native_ad_call_to_action);
        assertEquals("Learn More", callToAction.getText().toString());
        // Title and call to action are the views registered as clickable; the body is not.
        assertTrue(title.hasOnClickListeners());
        assertTrue(callToAction.hasOnClickListeners());
        assertFalse(container.findViewById(R.id.native_ad_body).hasOnClickListeners());
        assertNotEquals(0, ((ViewGroup) container.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void rewardButtonShowsSpinnerThenVideoOnceReady() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View button = activity.findViewById(R.id.button);
        assertTrue(button.getAnimation() != null);
        // The first tap, before the video is ready, only shows a spinner. After a second of looper
        // time the second tap shows the video, seen as the first UnityAds log line.
        button.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        button.performClick();
        idle();
        assertEquals("show rewardedVideo", ShadowLog.getLogsForTag("UnityAds").get(0).msg);
    }

    @Test
    public void rewardServiceErrorShowsToast() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Going offline only after setup lets the screen build, so only the tap's request fails
        // and its error text reaches a toast.
        setOffline();
        activity.findViewById(R.id.button).performClick();
        idle();
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startOpensLoanMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ivStart).performClick();
        assertEquals(BankListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensMoreAppsAndClosesHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back leaves home for MoreApps and finishes home.
        activity.onBackPressed();
        assertEquals(MoreApps.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
