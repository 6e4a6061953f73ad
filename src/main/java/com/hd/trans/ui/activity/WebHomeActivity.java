package com.hd.trans.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.WebView;

import com.hd.trans.R;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.limit4Use.Limit4UseListenner;

import java.util.HashMap;
import java.util.Map;

import app.ui.click.WebSearchRunnable;
import app.ui.observers.WebHomeObserver;
import app.util4.HttpFetcher;

/**
 * The module's web-page translation (home tile 14): fetches the page at the typed address (HttpFetcher, one retry
 * with the other protocol), shows it, and translates its text into the chosen language. Written from its callers
 * (WebHomeObserver, WebSearchRunnable, WebErrorRunnable, HttpFetcher): the screen itself is missing from the sources.
 */
public class WebHomeActivity extends TextHomeActivity {
    public static Limit4UseListenner limitListener;
    /** Fetched page content by address. */
    public final Map<String, String> urlCache = new HashMap<>();
    public WebView webView;
    public String pageUrl;
    public String pageContent;

    public static void open(Context context, Limit4UseListenner listener, String title) {
        limitListener = listener;
        Intent intent = new Intent(context, WebHomeActivity.class);
        intent.putExtra("title_name", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        webView = findViewById(R.id.web_view);
        findViewById(R.id.tv_search).setOnClickListener(v -> search(inputText.getText().toString().trim()));
        translateButton.setOnClickListener(v -> {
            if (pageContent != null) {
                applyText(this, Html.fromHtml(pageContent).toString());
            }
        });
    }

    @Override
    public void bindState() {
        operateComponent.getLanguageFrom().observe(this, new WebHomeObserver(this, 0));
        operateComponent.getLanguageTo().observe(this, new WebHomeObserver(this, 1));
        operateComponent.getTranslateState().observe(this, new WebHomeObserver(this, 2));
        operateComponent.getOperateRecord().observe(this, new WebHomeObserver(this, 3));
    }

    /** Shows the page at url, from the cache or fetched off the main thread. */
    public void search(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        pageUrl = url;
        String cached = urlCache.get(url);
        if (cached != null) {
            loadUrl(cached);
            return;
        }
        showLoading();
        new Thread(new UrlContentCallback(this, url)).start();
    }

    /** Shows fetched page content. */
    public void loadUrl(String content) {
        hideLoading();
        pageContent = content;
        webView.loadDataWithBaseURL(pageUrl, content, "text/html", "utf-8", null);
    }

    /** The page's text: translated into the chosen language. */
    public static void applyText(WebHomeActivity activity, String text) {
        activity.translate(text);
    }

    public static void updateRecordFor(WebHomeActivity activity, TranslateRecord record) {
        if (record != null) {
            activity.resultText.setText(record.getContentTranslate());
        }
    }

    public static void onLanguageSelected(WebHomeActivity activity, SolneRoLanguage language, boolean isFrom) {
        TextHomeActivity.onLanguageSelected(activity, language, isFrom);
    }

    /** Fetches the page for key off the main thread and hands the content to WebSearchRunnable. */
    public static class UrlContentCallback implements Runnable {
        public final WebHomeActivity activity;
        public final String key;

        public UrlContentCallback(WebHomeActivity activity, String key) {
            this.activity = activity;
            this.key = key;
        }

        public Activity getActivity() {
            return activity;
        }

        @Override
        public void run() {
            String content = HttpFetcher.fetchPageContent(key, true, this);
            // A failed fetch has already been reported through WebErrorRunnable.
            if (content != null) {
                activity.runOnUiThread(new WebSearchRunnable(this, content));
            }
        }
    }
}
