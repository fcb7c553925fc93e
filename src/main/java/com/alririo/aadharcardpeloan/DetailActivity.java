/*
 * Shows a full-screen WebView that loads either a bundled HTML asset or a remote loan page, chosen
 * by the isURL extra ("no" or "yes"), while an interstitial ad loads behind a spinner dialog. The
 * ad is requested first and the dialog is shown next. When the ad loads it is shown at once, and
 * the dialog is dismissed once the ad is displayed or fails. A progress bar tracks each page load,
 * and the back key steps back through web history before it closes the screen.
 */
package com.alririo.aadharcardpeloan;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.kaopiz.kprogresshud.KProgressHUD;

public class DetailActivity extends AppCompatActivity {
    Context ctx;
    private ProgressBar prg_load;
    String isURL = "";
    private InterstitialAd interstitialAd;
    KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_detail);

        // The ad listener calls hud.dismiss, so hud must be assigned before any ad callback
        // arrives.
        FaceInterstitial();
        // Cancellable, so the user can close the dialog with back instead of waiting for the ad;
        // the 0.5 dim darkens the screen halfway behind it.
        hud = KProgressHUD.create(DetailActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Ads Loading")
                .setDetailsLabel("Please wait")
                .setCancellable(true)
                .setAnimationSpeed(10)
                .setDimAmount(0.5f)
                .show();
        ctx = this;
        if (getIntent() != null) {
            // isURL decides which page LoadWebView loads, compared without regard to case; a value
            // other than yes or no loads no page.
            isURL = getIntent().getStringExtra("isURL");
            if (isURL.equalsIgnoreCase("no")){

            }else if (isURL.equalsIgnoreCase("yes")){

            }
        }
        // webView and prg_load must be found before LoadWebView, which configures both and starts
        // the load.
        webView = findViewById(R.id.webview);
        prg_load = findViewById(R.id.prg_load);
        LoadWebView();
    }

    WebView webView;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Steps back in web history when there is one, otherwise closes the screen; the back key
        // is consumed either way.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The ad holds this screen and would still show after it closes.
        interstitialAd.destroy();
        super.onDestroy();
    }

    public void LoadWebView() {
        // JavaScript is on so that pages relying on scripts work inside the view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar shows on every page start, including links followed inside the view, and
                // hides again in onPageFinished.
                prg_load.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors are only logged; the page stays as the WebView leaves it.
                Log.d("Error", "ERROR");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                prg_load.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView rather than handing it to another app.
                // Returning true tells the WebView the load was handled here.
                view.loadUrl(url);
                return true;
            }
        });

        // Example: an extra of "No" matches here and loads index.html from the app's assets.
        if (isURL.equalsIgnoreCase("no")){
            webView.loadUrl("file:///android_asset/index.html");
        }else if (isURL.equalsIgnoreCase("yes")){
            webView.loadUrl("https://loan-apply.example/");
        }
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Goes back on the key's down event only, so one press goes back one page. Returns
                // false when there is no history, so the key passes on to onKeyDown, which finishes.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

    }

    public void FaceInterstitial() {
        interstitialAd = new InterstitialAd(this, "INTERSTITIAL_AD_PLACEMENT_ID");
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // The dialog stays up until the ad is displayed or fails; closing the ad later
                // changes nothing here.
                hud.dismiss();

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                hud.dismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Shows the ad as soon as it loads, over whatever page is open at that moment.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }
}
