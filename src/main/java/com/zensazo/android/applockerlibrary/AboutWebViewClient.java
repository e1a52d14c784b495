/*
 * Sends links tapped in the about window's WebView to an outside activity through AboutWnd. The
 * WebView does not navigate to them in place.
 */
package com.zensazo.android.applockerlibrary;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Handles opening URLs in the system browser instead of in the application.
 */
final class AboutWebViewClient extends WebViewClient {
	final AboutWnd aboutWnd;
	
	AboutWebViewClient(AboutWnd aboutWnd) {
		this.aboutWnd = aboutWnd;
	}

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // CATEGORY_BROWSABLE limits the match to activities that accept links opened from a
        // browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        boolean result = true;
        try {
            aboutWnd.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Returning false makes the WebView load the URL itself when no activity can handle
            // it.
            result = false;
        }
        
        return result;
    }
    
    @Override
	public final void onPageFinished(WebView view, String url) {
	}
}
