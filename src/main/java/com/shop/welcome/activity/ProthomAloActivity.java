/*
 * Opens a news site inside the app: the activity's WebView gets JavaScript turned on and loads the
 * address that pageUrl returns.
 */
package com.shop.welcome.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.shop.welcome.R;

/**
 * News: the Prothom Alo site in a WebView.
 */
public class ProthomAloActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        WebView webView = findViewById(R.id.webPage);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes the WebView load followed links itself, so taps on links
        // stay on this screen and do not open another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pageUrl());
    }

    String pageUrl() {
        return "https://www.prothomalo.com/";
    }
}
