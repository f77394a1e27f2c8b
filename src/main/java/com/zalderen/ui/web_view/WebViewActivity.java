package com.zalderen.ui.web_view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalderen.R;
import com.zalderen.ui.base.BaseActivity;

/**
 * Shows a web page in the app: the help centre, the libraries page, a Google or LinkedIn search,
 * a landing page or a Oneflow contract. Extras: "url" and an optional "title". When started for a
 * result, a save button hands the page the user is on back under "extra_link".
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private View progressBar;

    public static void open(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);

        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressBar);
        ((TextView) findViewById(R.id.toolbar_label)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back_button).setOnClickListener(v -> finish());

        // Only a caller waiting for a result (the LinkedIn profile search) can take a link back.
        View btnSave = findViewById(R.id.btn_save);
        btnSave.setVisibility(getCallingActivity() != null ? View.VISIBLE : View.GONE);
        btnSave.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra("extra_link", webView.getUrl());
            setResult(RESULT_OK, result);
            finish();
        });

        initWebView();
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // Links keep loading in this view; the progress bar shows while a page loads.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                resolveWebViewStoragePermission(url, mimetype, userAgent, contentDisposition));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen from the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
