/*
 * Shows a grid of promoted apps fetched by the same form request that MainActivity makes, and
 * loads a native ad into its container when online. onCreate starts the ad load, and then PostTask
 * fills the parallel lists link, appname and imageId, which the grid click handler reads by
 * position. Back does not close the screen directly: it opens a custom dialog. Both dialog buttons
 * finish this activity, and one of them also starts MainActivity.
 */
package com.alririo.aadharcardpeloan;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreApps extends AppCompatActivity {
    private static final String TAG = "MoreApps";
    /**
     * Holds the exit dialog so its button handlers can dismiss it. A new dialog replaces it on
     * each Back press.
     */
    private Dialog dialog;
    OkHttpClient client;
    GridView grid;
    ArrayList<String> images;
    SharedPreferences sh;
    /**
     * Parallel lists: index i of imageId, link and appname describe the same app, appended
     * together by PostTask.
     */
    ArrayList<String> imageId = new ArrayList<>();
    ArrayList<String> link = new ArrayList<>();
    ArrayList<String> appname = new ArrayList<>();
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Unlike MainActivity, the window is not made full-screen here; only the action bar is
        // hidden.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_more_apps);
        if (MoreApps.this.isOnline()) {
            showNativeAd();
        }
        client = new OkHttpClient();

        // Without an established connection, the list is never requested. The dialog cannot be
        // cancelled, and OK finishes the activity.
        if (isNetworkAvailable(MoreApps.this)) {
            MoreApps.PostTask request = new MoreApps.PostTask();
            request.execute();

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(MoreApps.this);
            builder.setTitle("Something went Wrong.");
            builder.setMessage("please,check internet connection!")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
            AlertDialog alert11 = builder.create();
            alert11.show();

        }
        // Looked up after the task starts. This works because onPostExecute runs on the main
        // thread, after onCreate has returned.
        grid = findViewById(R.id.grid);


        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes link directly, so the grid's cell order must match the order of
                // the lists.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.get(position)));
                startActivity(intent);
            }
        });
    }

    public class PostTask extends AsyncTask<String, Integer, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Posts account=1 to the apps.url system property, or to the default URL, and returns the
         * body text. Any exception becomes null after being printed.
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
                Response response = client.newCall(request).execute();
                return response.body().string();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * On the main thread: null leaves the grid empty, the exact text [] shows notice(), and
         * anything else is parsed as an object holding photos.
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
                    // photos may be a JSON array or a string containing one, since its text is
                    // reparsed here.
                    JSONArray array = new JSONArray(json.getString("photos"));
                    Log.i("response", response);
                    // Each element needs photo, link and app_name. A missing key throws and skips
                    // setting the adapter, even though earlier entries were already appended.
                    for (int i = 0; i < array.length(); i++) {
                        Log.i("aa2", "aa2");

                        Log.i("i", "" + i);
                        JSONObject jsonObject = array.getJSONObject(i);

                        Log.i("photo", jsonObject.getString("photo"));
                        link.add(jsonObject.getString("link"));
                        appname.add(jsonObject.getString("app_name"));
                        imageId.add(jsonObject.getString("photo"));
                    }
                    CustomGrid adapter = new CustomGrid(MoreApps.this, appname, imageId, link);

                    grid.setAdapter(adapter);
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * Counts only an established connection, and any exception from the lookup as offline.
     * isOnline below also accepts a connecting network.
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
     * OK calls the superclass back handling directly, so it finishes this activity without opening
     * the exit dialog from the override.
     */
    private void notice() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MoreApps.this);
        builder.setTitle("Sorry for inconvenience.");
        builder.setMessage("Sorry to say, We are working on technical issues please support us,please wait few moments. Thank you.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        MoreApps.super.onBackPressed();
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Builds an untitled, non-cancellable dialog from customdailog2 with a transparent window
     * background, so only btn_no or btn_yes closes it. btn_no finishes this activity and starts
     * MainActivity; btn_yes only finishes it.
     */
    private  void opendialogexit(){
        dialog =new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.customdailog2);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btn_no=dialog.findViewById(R.id.btn_no);
        Button btn_yes=dialog.findViewById(R.id.btn_yes);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() takes effect after the handler returns, so the startActivity call and
                // the dismiss after it still run.
                finish();
                Intent in=new Intent(MoreApps.this,MainActivity.class);
                startActivity(in);
                dialog.dismiss();
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * True for a connected or connecting network. It decides whether the native ad is requested.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    /**
     * Shows the container and starts the ad load when online, otherwise hides it. Unlike
     * MainActivity, the placement ID here is a string literal rather than a resource.
     */
    private void showNativeAd() {
        nativeAdContainer = findViewById(R.id.native_ad_container);
        if (MoreApps.this.isOnline()) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");
            nativeAd.setAdListener(new MoreApps.NativeAdLoadListener());
            nativeAd.loadAd();
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Extends the Google AdListener class while implementing the Facebook ad interface, whose
     * Ad-typed callbacks are used below.
     */
    class NativeAdLoadListener extends AdListener implements com.facebook.ads.AdListener{
        public void onAdLoaded(Ad ad) {
            // Inflated without attaching, then added by hand. Each load adds another unit to the
            // container.
            LinearLayout adUnit = (LinearLayout) LayoutInflater.from(MoreApps.this).inflate(R.layout.ad_unit, nativeAdContainer, false);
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
            AdChoicesView adChoicesView = new AdChoicesView(MoreApps.this, nativeAd, true);

            adChoicesContainer.addView(adChoicesView);
            Log.e("native_ad_container", "native_ad_container");

            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(adTitle);
            clickableViews.add(adCallToAction);
            // Only the title and the call-to-action button are registered as tap targets within
            // the container.
            nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);

            Log.e("native_ad_container", "native_ad_container");
        }

        /**
         * Failures are ignored, leaving the visible container empty.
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
    @Override
    protected void onDestroy() {
        // The ad holds this screen.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Replaces the default back handling entirely. Back leads to closing only through the dialog's
     * buttons.
     */
    @Override
    public void onBackPressed() {
        opendialogexit();

    }
}
