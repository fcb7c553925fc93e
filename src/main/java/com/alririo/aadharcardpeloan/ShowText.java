/*
 * Shows one text page: onCreate makes the window fullscreen with the action bar hidden, copies the
 * intent's "header" extra into the header view and picks the body from TEXTS by the "type" extra,
 * and the up action only finishes the page.
 */
package com.alririo.aadharcardpeloan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Text page of the loan menu. Shows the "header" it was given and the text for its "type", "1" to
 * "3".
 */
public class ShowText extends AppCompatActivity {
    private static final int[] TEXTS = {R.string.text1, R.string.text2, R.string.text3};
    TextView header, text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_show_text);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        header = findViewById(R.id.header);
        text = findViewById(R.id.text);
        header.setText(getIntent().getStringExtra("header"));
        // The type is counted from 1, so "2" gives text2. A missing or non-numeric extra throws
        // NumberFormatException, and a number outside 1 to 3 throws an index error.
        text.setText(TEXTS[Integer.parseInt(getIntent().getStringExtra("type")) - 1]);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
