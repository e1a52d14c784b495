/*
 * Shows the bundled about.html asset as the whole screen in a WebView, and hands the page's link
 * handling to an AboutWebViewClient given this activity.
 */
package com.zensazo.android.applockerlibrary;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class AboutWnd extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new AboutWebViewClient(this));
        webView.loadUrl("file:///android_asset/about.html");
        setContentView(webView);
    }
}
