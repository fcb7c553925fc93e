/*
 * Opens DetailActivity with an isURL extra and checks what the page loads: "no" gives the bundled
 * asset index.html with JavaScript on, "yes" a remote address. A loading spinner must close once
 * the looper has run. The progress view must follow the page client's start and finish callbacks.
 * back imitates the device's back key, so the page history is walked before the screen closes.
 */
package com.alririo.aadharcardpeloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private static DetailActivity open(String isURL) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("isURL", isURL);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    /**
     * One press of back, down and up: the page's key listener gets each key first, then the screen,
     * as on a device when the page has the focus (Robolectric's WebView skips its listener).
     */
    private static void back(DetailActivity activity) {
        WebView page = activity.findViewById(R.id.webview);
        // View keeps its key listener in the private mListenerInfo, which has no getter, so it is
        // read by reflection. This needs the activity to have set a key listener on the page.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "mListenerInfo"), "mOnKeyListener");
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            // Only a key the listener leaves unconsumed, by returning false, reaches the activity,
            // as in a device's dispatch.
            if (!keys.onKey(page, KeyEvent.KEYCODE_BACK, event)) {
                activity.dispatchKeyEvent(event);
            }
        }
    }

    @Test
    public void bundledPageLoadsWithSpinnerProgressAndHistory() throws Exception {
        DetailActivity activity = open("no");
        // The spinner is the first dialog shown while setup ran.
        Dialog spinner = ShadowDialog.getShownDialogs().get(0);
        MainActivityTest.idle();
        assertFalse(spinner.isShowing());

        WebView webView = activity.findViewById(R.id.webview);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
        // read() gives -1 for an empty stream, so a positive first byte shows the asset is bundled
        // and has content.
        try (InputStream page = activity.getAssets().open("index.html")) {
            assertTrue(page.read() > 0);
        }

        View progress = activity.findViewById(R.id.prg_load);
        // Robolectric's WebView only records loads, so the test calls the client's callbacks by
        // hand.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, "https://apps.example/next", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.shouldOverrideUrlLoading(webView, "https://apps.example/next");
        assertEquals("https://apps.example/next", shadowOf(webView).getLastLoadedUrl());
        client.onPageFinished(webView, "https://apps.example/next");
        assertEquals(View.GONE, progress.getVisibility());

        shadowOf(webView).pushEntryToHistory("file:///android_asset/index.html");
        shadowOf(webView).pushEntryToHistory("https://apps.example/next");
        shadowOf(webView).pushEntryToHistory("https://apps.example/last");
        // With three history entries, the first back makes the page go back once and keeps the
        // screen. By the third back the screen finishes.
        back(activity);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        back(activity);
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyLoadsRemotePage() {
        WebView webView = open("yes").findViewById(R.id.webview);
        assertEquals("https://loan-apply.example/", shadowOf(webView).getLastLoadedUrl());
    }
}
