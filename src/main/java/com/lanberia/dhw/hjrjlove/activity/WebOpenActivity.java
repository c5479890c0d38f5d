/*
 * Hosts a single web page for the activity's lifetime: onCreate wires the WebView and loads the
 * address, and onBackPressed walks the WebView's own history before closing the screen.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanberia.dhw.hjrjlove.R;

/**
 * Shows the page from the "url" extra in a WebView, JavaScript on; links open inside it. Back goes
 * back in the page history and finishes at its start.
 */
public class WebOpenActivity extends Activity {
    WebView webview;
    /**
     * The "share" extra, kept as it was passed.
     */
    String share;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_open);
        webview = findViewById(R.id.webview);
        share = getIntent().getStringExtra("share");
        webview.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient a followed link would be handed to another app; with a plain one
        // the WebView loads it itself and keeps it in its history.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }
}
