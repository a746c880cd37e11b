/*
 * Reuses BaseWebActivity's page loading and only adds a WebChromeClient once super.onCreate has
 * assigned webView, plus its own analytics tag.
 */
package cat.bcn.born3d.activities;

import android.os.Bundle;
import android.webkit.WebChromeClient;

/**
 * The page screen for the documentary: the chrome client lets the page play its embedded video.
 */
public class BaseVideoWebActivity extends BaseWebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected String getAnalyticsTag() {
        return "Documental";
    }
}
