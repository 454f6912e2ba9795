package com.android.youzhuan.base.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web page view: scripts and storage on, web links opened in place and other schemes
 * handed to the system. It reports the page title, the end of loading and a failed load to its
 * listener, and lets pages pick files (the host activity answers request
 * {@link #FILE_CHOOSER_REQUEST} through {@link #uploadMessage}).
 */
public class CustomWebView extends WebView {

    public interface PageLoadListener {
        void onTitleChanged(String pageTitle);

        /** The page did not load, so there is nothing to share from it. */
        void hideRightLayout();

        void onPageFinished();
    }

    public static final int FILE_CHOOSER_REQUEST = 100;

    /** The page's pending file request; the host activity answers and clears it. */
    public ValueCallback<Uri[]> uploadMessage;

    /** The address of the page shown or loading; the pages' bridges read it off the main thread. */
    public volatile String currentUrl;

    private PageLoadListener pageLoadListener;

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setPageLoadListener(PageLoadListener listener) {
        this.pageLoadListener = listener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setWebViewClient(new PageClient());
        setWebChromeClient(new ChromeClient());
    }

    private final class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                return false;
            }
            // Other schemes (app links, market, tel...) belong to other apps.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (!(getContext() instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // No app takes the link; the page stays as it is.
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            currentUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (pageLoadListener != null) {
                pageLoadListener.onPageFinished();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame() && pageLoadListener != null) {
                pageLoadListener.hideRightLayout();
            }
        }
    }

    private final class ChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (pageLoadListener != null && title != null) {
                pageLoadListener.onTitleChanged(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if (!(getContext() instanceof Activity)) {
                return false;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
            }
            uploadMessage = filePathCallback;
            try {
                ((Activity) getContext()).startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_REQUEST);
            } catch (ActivityNotFoundException e) {
                uploadMessage = null;
                return false;
            }
            return true;
        }
    }
}
