package com.alririo.aadharcardpeloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private static DetailActivity open(String isURL) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("isURL", isURL);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static void back(DetailActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void bundledPageLoadsWithSpinnerProgressAndHistory() throws Exception {
        DetailActivity activity = open("no");
        Dialog spinner = ShadowDialog.getShownDialogs().get(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(spinner.isShowing());

        WebView webView = activity.findViewById(R.id.webview);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("index.html")) {
            assertTrue(page.read() > 0);
        }

        View progress = activity.findViewById(R.id.prg_load);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, "https://apps.example/next", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.shouldOverrideUrlLoading(webView, "https://apps.example/next");
        assertEquals("https://apps.example/next", shadowOf(webView).getLastLoadedUrl());
        client.onPageFinished(webView, "https://apps.example/next");
        assertEquals(View.GONE, progress.getVisibility());

        shadowOf(webView).pushEntryToHistory("file:///android_asset/index.html");
        shadowOf(webView).pushEntryToHistory("https://apps.example/next");
        back(activity);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyLoadsRemotePage() {
        WebView webView = open("yes").findViewById(R.id.webview);
        assertEquals("https://loan-apply.example/", shadowOf(webView).getLastLoadedUrl());
    }
}
