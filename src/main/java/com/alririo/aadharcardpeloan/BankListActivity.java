/*
 * Shows a full-screen list of four text entries, each with a hidden status icon, plus an apply
 * image and a native ad that is added to a container once it loads. Tapping one of the first three
 * entries opens ShowText with a type number and that entry's text as the header. The fourth entry
 * and the apply image open DetailActivity with isURL set to no or yes. Each of the four entries
 * also sets a flag in the SettingStore, and onResume reads those flags to reveal the matching
 * status icons, so visited entries are marked when the user returns here.
 */
package com.alririo.aadharcardpeloan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

public class BankListActivity extends AppCompatActivity {
    private NativeAd nativeAd;
    Context ctx;
    TextView txt1, txt2, txt3, txt4, first;
    ImageView imgStatus1, imgStatus2, imgStatus3, imgStatus4;
    ImageView imgApply;
    SettingStore ss;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.bank_list_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        nativeAd = new NativeAd(this, "NATIVE_AD_PLACEMENT_ID");
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Renders the loaded ad into a fixed 120-height template and appends it to the
                // container. onError is empty, so a failed load leaves the container as it was.
                View adView = NativeAdView.render(BankListActivity.this, nativeAd, NativeAdView.Type.HEIGHT_120);
                LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Loading is asynchronous, so the listener is attached before this call and onAdLoaded can
        // add the view whenever the ad arrives.
        nativeAd.loadAd();
        ctx = this;
        // ss must exist before onResume, which runs after onCreate and reads its flags.
        ss = new SettingStore(this);
        imgStatus1 = findViewById(R.id.imgStatus1);
        imgStatus2 = findViewById(R.id.imgStatus2);
        imgStatus3 = findViewById(R.id.imgStatus3);
        imgStatus4 = findViewById(R.id.imgStatus4);
        first = findViewById(R.id.first);
        first.setSelected(true);
        txt1 = findViewById(R.id.txt1);
        txt2 = findViewById(R.id.txt2);
        txt3 = findViewById(R.id.txt3);
        txt4 = findViewById(R.id.txt4);
        imgApply = findViewById(R.id.imgApply);
    }

    /**
     * Handles clicks on the four text entries and the apply image, telling them apart by view id;
     * any other id does nothing. The intent built first targets ShowText and is replaced in the
     * two DetailActivity cases.
     */
    public void onClick(View view) {
        Intent intent = new Intent(BankListActivity.this, ShowText.class);
        switch (view.getId()) {
            case R.id.txt1:
                intent.putExtra("type", "1");
                intent.putExtra("header", txt1.getText().toString());
                ss.setPRE_One(true);
                startActivity(intent);
                break;
            case R.id.txt2:
                // Example: tapping txt2 sends type "2" and txt2's current text as the header, sets
                // the second flag, then opens ShowText.
                intent.putExtra("type", "2");
                intent.putExtra("header", txt2.getText().toString());
                ss.setPRE_Two(true);
                startActivity(intent);
                break;
            case R.id.txt3:
                intent.putExtra("type", "3");
                intent.putExtra("header", txt3.getText().toString());
                ss.setPRE_Three(true);
                startActivity(intent);
                break;
                
            case R.id.txt4:
                // In DetailActivity, isURL "no" loads the bundled asset page. The flag is set
                // right after starting the activity, so it is already stored when this screen
                // resumes.
                intent = new Intent(BankListActivity.this, DetailActivity.class);
                intent.putExtra("isURL", "no");
                startActivity(intent);
                ss.setPRE_Four(true);
                break;
            // The apply image sets no flag, so it marks no status icon.
            case R.id.imgApply:
                intent = new Intent(BankListActivity.this, DetailActivity.class);
                intent.putExtra("isURL", "yes");
                startActivity(intent);
                break;

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again on each return from ShowText or DetailActivity. It only
        // makes icons visible and never hides them, so an icon stays shown for as long as its flag
        // reads true.
        if (ss.getPRE_One()) {
            imgStatus1.setVisibility(View.VISIBLE);
        }

        if (ss.getPRE_Two()) {
            imgStatus2.setVisibility(View.VISIBLE);
        }
        if (ss.getPRE_Three()) {
            imgStatus3.setVisibility(View.VISIBLE);
        }
        if (ss.getPRE_Four()){
            imgStatus4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // The ad holds this screen.
        nativeAd.destroy();
        super.onDestroy();
    }
}
