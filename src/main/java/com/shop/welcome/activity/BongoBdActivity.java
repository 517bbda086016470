package com.shop.welcome.activity;

/**
 * The Bongo BD site in a WebView.
 */
public class BongoBdActivity extends ProthomAloActivity {

    @Override
    String pageUrl() {
        return "https://www.bongobd.com/";
    }
}
