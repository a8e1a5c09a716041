package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velnovio.mobilediagnostics.R;

/**
 * Web pages: WebViewActivity.launch(activity, url), as the "send to repair" and restriction links call it,
 * opens the web view screen (a BaseActivity screen) with its title and a locked-down web view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void launchOpensTheWebViewScreen() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        WebViewActivity.launch(caller, "https://example.org/repair");

        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();

        TextView title = screen.findViewById(R.id.toolbar_title);
        assertEquals(screen.getString(R.string.send_to_repair), title.getText().toString());
        WebView web = screen.findViewById(R.id.customWebView);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertFalse(web.getSettings().getAllowFileAccess());
        ProgressBar progress = screen.findViewById(R.id.webviewProgressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // the screen loads the url extra it was handed (the extra's name is hidden: in this build it is "")
        assertEquals(started.getStringExtra(""), shadowOf(web).getLastLoadedUrl());
    }
}
