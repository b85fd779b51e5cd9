/*
 * Shows a web page or an image in an Android WebView with JavaScript and DOM storage turned on,
 * and takes the toolbar title from the "title" extra. Back presses step through the page history
 * before leaving, and the WebView is destroyed together with the activity.
 */
package com.telnelor.wtowner.controller.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.telnelor.wtowner.LineBaseActivity;
import com.telnelor.wtowner.R;

/**
 * 网页：标题取 "title"，在 WebView 里打开 "url"（网页或图片地址）。
 */
public class X5WebActivity extends LineBaseActivity {

    private WebView webView;

    @Override
    public int setLayout() {
        return R.layout.activity_x5_web;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        webView = findViewById(R.id.web_view);
        initToolbarNav(toolbar);
        toolbarTitle.setText(getIntent().getStringExtra("title"));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Images are fitted to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // If there is no "url" extra, the WebView stays blank.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back first goes back inside the page history.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before onBindView assigned webView.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
