/*
 * Serves the promoted-apps list from a MockWebServer whose address is handed over in the apps.url
 * system property before each test. showGrid queues an answer, builds a screen and waits for the
 * grid or an alert. The tests check the posted account, the cells and the link opened on a tap.
 * They also check the notice for an empty list, the offline dialog that fetches nothing, and the
 * same grid on MoreApps.
 */
package com.alririo.aadharcardpeloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PromotedAppsTest {
    /**
     * Two apps in the {"photos":[...]} shape; each cell shows app_name and opens link.
     */
    private static final String TWO_APPS = "{\"photos\":["
            + "{\"photo\":\"/one.png\",\"link\":\"https://apps.example/one\",\"app_name\":\"One\"},"
            + "{\"photo\":\"/two.png\",\"link\":\"https://apps.example/two\",\"app_name\":\"Two\"}]}";
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
        // Set before any screen is built, since the fetch starts during setup.
        System.setProperty("apps.url", server.url("/webview/get_app.php").toString());
    }

    @After
    public void stop() throws Exception {
        // Cleared so no later test fetches from this server after it shuts down.
        System.clearProperty("apps.url");
        server.shutdown();
    }

    /** Runs the main looper until the fetch's answer has been shown. */
    private static void awaitAnswer(GridView grid) throws InterruptedException {
        // Runs at most 200 rounds of 20 ms, about four seconds. It stops once the grid has cells
        // or the latest dialog is an AlertDialog, and otherwise just returns, leaving the
        // assertions to fail.
        for (int i = 0; i < 200 && grid.getChildCount() == 0 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            // The sleep gives the fetch real time, and idle() then runs the tasks it has posted by
            // then.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private GridView showGrid(Class<? extends Activity> screen, String answer) throws Exception {
        // Queued before the screen is built, so the first request gets this body.
        server.enqueue(new MockResponse().setBody(answer));
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        GridView grid = activity.findViewById(R.id.grid);
        awaitAnswer(grid);
        return grid;
    }

    private static void tapOk(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String cellName(GridView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.grid_text)).getText().toString();
    }

    @Test
    public void homeGridShowsPostedAccountsAppsAndOpensTappedLink() throws Exception {
        GridView grid = showGrid(MainActivity.class, TWO_APPS);
        // The request body is the form field account=1.
        assertEquals("account=1", server.takeRequest().getBody().readUtf8());
        assertEquals(2, grid.getChildCount());
        assertEquals("One", cellName(grid, 0));
        assertEquals("Two", cellName(grid, 1));
        assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.grid_image)).getDrawable());
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent view = shadowOf((Activity) grid.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://apps.example/two", view.getDataString());
    }

    @Test
    public void emptyListShowsNoticeWhoseOkClosesScreen() throws Exception {
        // An empty JSON array, as AppServer sends for an account without apps, gives the notice
        // instead of cells.
        Activity activity = (Activity) showGrid(MainActivity.class, "[]").getContext();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sorry for inconvenience.",
                ((TextView) notice.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        tapOk(notice);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsDialogWhoseOkClosesScreenAndFetchesNothing() {
        MainActivityTest.setOffline();
        // Both screens fetch the list, so both must show the offline dialog.
        for (Class<? extends Activity> screen : new Class[] {MainActivity.class, MoreApps.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            AlertDialog offline = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Something went Wrong.",
                    ((TextView) offline.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
            tapOk(offline);
            assertTrue(activity.isFinishing());
        }
        // No request reached the server from either screen.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void exitScreenShowsSameGridAndNativeAd() throws Exception {
        GridView grid = showGrid(MoreApps.class, TWO_APPS);
        Activity activity = (Activity) grid.getContext();
        // awaitAnswer's idle() runs only tasks already due; LoadableAd's 500 ms delay needs the
        // looper clock moved on.
        MainActivityTest.idle();
        assertEquals("Test Ad", ((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("account=1", server.takeRequest().getBody().readUtf8());
        assertEquals("Two", cellName(grid, 1));
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertEquals("https://apps.example/two",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
