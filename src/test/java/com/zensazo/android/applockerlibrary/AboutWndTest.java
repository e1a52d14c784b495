/*
 * Checks that menu item 3 opens the about page on its asset, and that the page's link leaves the
 * WebView as a browsable VIEW intent.
 */
package com.zensazo.android.applockerlibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AboutWndTest {
    @Test
    public void menuOpensPageWhoseLinkLeavesTheApp() throws Exception {
        AppLockerActivity main = Robolectric.setupActivity(AppLockerActivity.class);
        shadowOf(main).clickMenuItem(3);
        AboutWnd about = Robolectric.buildActivity(AboutWnd.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // setContentView placed the WebView inside the android.R.id.content frame, so it is that
        // frame's first child.
        WebView webView = (WebView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView page = shadowOf(webView);
        assertEquals("file:///android_asset/about.html", page.getLastLoadedUrl());
        String html = new String(about.getAssets().open("about.html").readAllBytes());
        // The greedy leading .* makes this take the last href in the file; with no href the
        // pattern doesn't match and the whole HTML is passed on.
        String link = html.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1");
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, link));
        Intent view = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(link, view.getDataString());
    }
}
