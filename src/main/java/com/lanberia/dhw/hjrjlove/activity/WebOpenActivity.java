package com.lanberia.dhw.hjrjlove.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lanberia.dhw.hjrjlove.R;

/**
 * Shows the page from the "url" extra in a WebView, JavaScript on; links open inside it. The title
 * bar shows the page title. Back goes back in the page history and finishes at its start.
 */
public class WebOpenActivity extends Activity {
    WebView webview;
    TextView title;
    /**
     * The "share" extra, kept as it was passed.
     */
    String share;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_open);
        webview = (WebView) findViewById(R.id.webview);
        title = (TextView) findViewById(R.id.title);
        share = getIntent().getStringExtra("share");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                title.setText(pageTitle);
            }
        });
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
