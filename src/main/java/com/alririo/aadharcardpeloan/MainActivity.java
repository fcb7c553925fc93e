/*
 * Runs the full-screen start screen. On creation it requests an interstitial that shows itself as
 * soon as it loads, loads a native ad into its container when the device is online, and posts a
 * form to a web service whose JSON reply fills a grid of promoted apps. A progress spinner covers
 * the ad waits, and the interstitial and rewarded-video listeners dismiss it. Tapping the start
 * image opens BankListActivity, and tapping a grid cell opens that cell's link. Back opens
 * MoreApps and closes this screen.
 */
package com.alririo.aadharcardpeloan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    /**
     * Assigned in onCreate before PostTask is executed, because PostTask's background thread reads
     * this field to make the call.
     */
    OkHttpClient client;
    GridView grid;
    ArrayList<String> images;
    SharedPreferences sh;
    /**
     * Parallel lists: index i of imageId, link and appname describe the same app. PostTask appends
     * to all three together, and the grid click handler reads link by position.
     */
    ArrayList<String> imageId = new ArrayList<>();
    ArrayList<String> link = new ArrayList<>();
    ArrayList<String> appname = new ArrayList<>();
    RelativeLayout effect;
    ImageView button, close, start;
    RelativeLayout layout;
    /**
     * One listener instance is passed to every UnityAds.initialize call made by the reward button.
     */
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();
    private Animation adAnimation;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    /**
     * Reassigned on each reward-button tap. The ad listeners read this field only when a callback
     * fires, so they dismiss whichever spinner was created last.
     */
    KProgressHUD hud;
    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);
        // Starts the interstitial request before the spinner exists. The spinner created next is
        // dismissed only by this interstitial's display or error callback, or by the user
        // cancelling it.
        FaceInterstitial();
        hud = KProgressHUD.create(MainActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Ads Loading")
                .setDetailsLabel("Please wait")
                .setCancellable(true)
                .setAnimationSpeed(10)
                .setDimAmount(0.5f)
                .show();

        // isOnline also accepts a connection that is still being set up, so the native ad may be
        // requested while isNetworkAvailable below still reports no network.
        if (MainActivity.this.isOnline()) {
            showNativeAd();
        }

        start = findViewById(R.id.ivStart);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(MainActivity.this, BankListActivity.class);
                startActivity(in);
            }
        });

        layout = findViewById(R.id.layout);
        effect = findViewById(R.id.effect);
        button = findViewById(R.id.button);
        close = findViewById(R.id.buttonn);
        final KonfettiView konfettiView = findViewById(R.id.konfettiView);
        adAnimation = AnimationUtils.loadAnimation(this, R.anim.ad_anim);
        button.startAnimation(adAnimation);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the hud reference, so later callbacks from either ad listener dismiss
                // this spinner rather than the one from onCreate.
                hud = KProgressHUD.create(MainActivity.this)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel("Ads Loading")
                        .setDetailsLabel("Please wait")
                        .setCancellable(true)
                        .setAnimationSpeed(10)
                        .setDimAmount(0.5f)
                        .show();
                // Initialization repeats on every tap with the same listener, and the placement's
                // readiness is checked right after it.
                UnityAds.initialize(MainActivity.this, "YOUR_UNITY_GAME_ID", unityAdsListener);
                // The rewarded video is shown only if the placement is already ready. Otherwise
                // the spinner shows until the service is ready, and a later tap shows the video.
                if (UnityAds.isReady("rewardedVideo"))
                    UnityAds.show(MainActivity.this, "rewardedVideo");
            }
        });
        client = new OkHttpClient();

        // Uses an established connection only. Without one, the list is never requested and a
        // non-cancellable dialog offers just OK, which finishes this activity.
        if (isNetworkAvailable(MainActivity.this)) {
            MainActivity.PostTask request = new MainActivity.PostTask();
            request.execute();

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle("Something went Wrong.");
            builder.setMessage("please,check internet connection!")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            MainActivity.this.finish();
                        }
                    });
            AlertDialog alert11 = builder.create();
            alert11.show();

        }
        // The grid is looked up after the task starts. This still works because onPostExecute runs
        // on the main thread, so it cannot run until onCreate has returned.
        grid = findViewById(R.id.grid);


        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes link directly, so the grid's cell order must match the order of
                // the lists. The string is parsed as-is and handed to whatever app handles
                // ACTION_VIEW.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.get(position)));
                startActivity(intent);
            }
        });


    }

    //Fetches the list of promoted apps from the web service
    public class PostTask extends AsyncTask<String, Integer, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Posts account=1 as a form body to the URL in the apps.url system property, or to the
         * built-in default when that property is unset. It returns the body text. Any exception,
         * network or I/O, is printed and becomes null.
         */
        @Override
        protected String doInBackground(String... key) {


            try {
                RequestBody formBody = new FormEncodingBuilder()
                        .add("account", "1")
                        .build();

                Request request = new Request.Builder()
                        .url(System.getProperty("apps.url", "https://apps.example/webview/get_app.php"))
                        .post(formBody)
                        .build();
                // execute() blocks until the reply arrives, which is why this runs in
                // doInBackground rather than on the main thread.
                Response response = client.newCall(request).execute();
                return response.body().string();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread. null means the request failed and leaves the grid empty. The
         * exact text [] means no apps and shows notice(). Anything else must be a JSON object with
         * a photos field.
         */
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            if (response == null) {
                return;
            }
            if (response.equals("[]")) {

                notice();
            } else {
                try {

                    JSONObject json = new JSONObject(response);
                    Log.i("aa", "aa");
                    // getString returns the array's JSON text, which is then reparsed, so photos
                    // may arrive as a real array or as a string holding one.
                    JSONArray array = new JSONArray(json.getString("photos"));
                    Log.i("response", response);
                    // Example: {"photos":[{"photo":"p","link":"l","app_name":"a"}]} adds one entry
                    // at index 0 to each list. If an element lacks a key, getString throws
                    // mid-loop: entries already added stay in the lists, but the adapter is never
                    // set, so the grid stays empty.
                    for (int i = 0; i < array.length(); i++) {
                        Log.i("aa2", "aa2");

                        Log.i("i", "" + i);
                        JSONObject jsonObject = array.getJSONObject(i);

                        Log.i("photo", jsonObject.getString("photo"));
                        link.add(jsonObject.getString("link"));
                        appname.add(jsonObject.getString("app_name"));
                        imageId.add(jsonObject.getString("photo"));
                    }
                    // The adapter is built once after the loop and receives the lists themselves.
                    CustomGrid adapter = new CustomGrid(MainActivity.this, appname, imageId, link);

                    grid.setAdapter(adapter);
                } catch (JSONException e) {
                }
            }
        }
    }


    /**
     * True for a connected or connecting network. It is used only to decide whether to request the
     * native ad.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Looks up the container on every call. When online, it shows the container and starts loading
     * a NativeAd whose placement comes from the fb_native string resource, and
     * NativeAdLoadListener fills the container. Otherwise it hides the container. The caller has
     * already checked isOnline, so the hiding branch runs only if connectivity drops between the
     * two checks.
     */
    private void showNativeAd() {
        nativeAdContainer = findViewById(R.id.native_ad_container);
        if (MainActivity.this.isOnline()) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this, getString(R.string.fb_native));
            nativeAd.setAdListener(new NativeAdLoadListener());
            nativeAd.loadAd();
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Extends the Google AdListener class while implementing the Facebook ad interface. The
     * Ad-typed callbacks below are the ones the native ad invokes.
     */
    class NativeAdLoadListener extends AdListener implements com.facebook.ads.AdListener {
        public void onAdLoaded(Ad ad) {
            // Inflated with attachToRoot false so the container's layout params apply, then added
            // by hand. Each load adds another unit to the container.
            LinearLayout adUnit = (LinearLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.ad_unit, nativeAdContainer, false);
            nativeAdContainer.addView(adUnit);

            ImageView adIcon = adUnit.findViewById(R.id.native_ad_icon);
            TextView adTitle = adUnit.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adUnit.findViewById(R.id.native_ad_media);
            TextView adSocialContext = adUnit.findViewById(R.id.native_ad_social_context);
            TextView adBody = adUnit.findViewById(R.id.native_ad_body);

            Button adCallToAction = adUnit.findViewById(R.id.native_ad_call_to_action);

            adTitle.setText(nativeAd.getAdTitle());
            adSocialContext.setText(nativeAd.getAdSocialContext());
            adBody.setText(nativeAd.getAdBody());
            adCallToAction.setText(nativeAd.getAdCallToAction());

            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIcon);
            nativeAdMedia.setNativeAd(nativeAd);
            LinearLayout adChoicesContainer = adUnit.findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(MainActivity.this, nativeAd, true);

            adChoicesContainer.addView(adChoicesView);
            Log.e("native_ad_container", "native_ad_container");

            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(adTitle);
            clickableViews.add(adCallToAction);
            // Registers the whole container for interaction, listing only the title and the
            // call-to-action button as the views that react to taps.
            nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);

            Log.e("native_ad_container", "native_ad_container");
        }

        /**
         * Failures are ignored, so the container stays visible with nothing added to it.
         */
        @Override
        public void onError(Ad ad, AdError adError) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }


    /**
     * Stricter than isOnline: it requires an established connection, and any exception from the
     * lookup counts as offline.
     */
    public static boolean isNetworkAvailable(Context con) {
        try {
            ConnectivityManager cm = (ConnectivityManager) con
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {

            return false;
        }
    }

    /**
     * OK calls the superclass back handling directly, so it closes this screen without going
     * through the override that opens MoreApps.
     */
    private void notice() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Sorry for inconvenience.");
        builder.setMessage("Sorry to say, We are working on technical issues please support us,please wait few moments. Thank you.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        MainActivity.super.onBackPressed();
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }


    /**
     * Opens MoreApps first; the default back handling then finishes this activity.
     */
    @Override
    public void onBackPressed() {
        Intent in = new Intent(MainActivity.this, MoreApps.class);
        startActivity(in);
        super.onBackPressed();


    }

    @Override
    protected void onDestroy() {
        // The ads hold this screen, and the interstitial would still show after it closes.
        interstitialAd.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }


    private class UnityAdsListener implements IUnityAdsListener {

        // Ready, start and error each end the wait that the tap's spinner shows.
        @Override
        public void onUnityAdsReady(String placementId) {
            hud.dismiss();
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            hud.dismiss();
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        }

        /**
         * The error text is shown as a short toast built with the application context rather than
         * the activity.
         */
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            hud.dismiss();
            Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Creates and loads the interstitial, then attaches the listener. On load, the listener shows
     * the ad immediately, so it appears whenever loading completes.
     */
    public void FaceInterstitial() {
        interstitialAd = new InterstitialAd(MainActivity.this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

        interstitialAd.loadAd();

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Display and error both end the spinner from onCreate, or from the latest reward
                // tap if one has replaced it.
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
