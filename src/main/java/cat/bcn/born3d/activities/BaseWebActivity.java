/*
 * Loads a page named by intent extras into a WebView with JavaScript on. Subclasses reach the view
 * through the protected webView field, which is set only once super.onCreate has run. They may add
 * clients of their own after that, as the video screen does.
 */
package cat.bcn.born3d.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cat.bcn.born3d.R;

/**
 * Shows the page of the "args.url" extra under the title of "args.title". Links open inside it.
 */
public class BaseWebActivity extends BaseActivity {

    protected WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_layout);
        setTitle(getIntent().getStringExtra("args.title"));
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("args.url"));
    }

    @Override
    protected String getAnalyticsTag() {
        return "Web";
    }
}
