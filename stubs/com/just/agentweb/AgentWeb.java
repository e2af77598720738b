// Stand-in for AgentWeb (com.just.agentweb) AgentWeb: builds a real WebView inside the given parent.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A WebView with JavaScript on, the caller's clients, a thin progress bar on top and an error
 * layout shown over the page when the main frame fails to load.
 */
public class AgentWeb {
    private final WebView webView;
    private final FrameLayout frame;

    private AgentWeb(AgentBuilder b) {
        Activity activity = b.activity;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        init(webView, b);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        b.parent.addView(frame, b.layoutParams != null ? b.layoutParams : new ViewGroup.LayoutParams(-1, -1));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(WebView web, AgentBuilder b) {
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        for (Map.Entry<String, Object> e : b.jsObjects.entrySet()) {
            web.addJavascriptInterface(e.getValue(), e.getKey());
        }
        ProgressBar bar = null;
        if (b.indicatorHeightDp > 0) {
            bar = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            frame.addView(bar, new FrameLayout.LayoutParams(-1, (int) (b.indicatorHeightDp * b.activity.getResources().getDisplayMetrics().density)));
        }
        final ProgressBar indicator = bar;
        final android.webkit.WebChromeClient chrome = b.chromeClient;
        web.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
                if (chrome != null) {
                    chrome.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (chrome != null) {
                    chrome.onReceivedTitle(view, title);
                }
            }
        });
        final android.webkit.WebViewClient client = b.webViewClient != null ? b.webViewClient : new android.webkit.WebViewClient();
        final int errorLayout = b.errorLayout;
        web.setWebViewClient(new android.webkit.WebViewClient() {
            View errorView;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                client.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                client.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                client.onReceivedError(view, request, error);
                if (errorLayout != 0 && request.isForMainFrame()) {
                    if (errorView == null) {
                        errorView = LayoutInflater.from(view.getContext()).inflate(errorLayout, frame, false);
                        errorView.setBackgroundColor(Color.WHITE);
                        errorView.setOnClickListener(v -> view.reload());
                        frame.addView(errorView);
                    }
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public UrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return (name, object) -> webView.addJavascriptInterface(object, name);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        frame.removeView(webView);
        if (frame.getParent() instanceof ViewGroup) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        webView.stopLoading();
        webView.destroy();
    }

    public interface UrlLoader {
        void loadUrl(String url);
    }

    public interface JsInterfaceHolder {
        void addJavaObject(String name, Object object);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    /** The whole set-up chain, from setAgentWebParent to go(url). */
    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        int indicatorHeightDp, errorLayout;
        android.webkit.WebViewClient webViewClient;
        android.webkit.WebChromeClient chromeClient;
        final Map<String, Object> jsObjects = new LinkedHashMap<>();
        AgentWeb agentWeb;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.layoutParams = lp;
            return this;
        }

        /** A progress bar of the given colour (-1: default) and height in dp. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            // The colour argument is ignored in this stub, so the bar keeps the platform's default
            // look, unlike AgentWeb, which draws its indicator in the given colour.
            indicatorHeightDp = heightDp;
            return this;
        }

        /** Layout shown when the main frame fails; clickId (-1: whole view) reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            // clickId is ignored in this stub, and a click anywhere on the error view reloads the
            // page, unlike AgentWeb, which reloads only on a click of the view with that id when
            // it is not -1.
            errorLayout = layoutRes;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public AgentBuilder addJavascriptInterface(String name, Object object) {
            jsObjects.put(name, object);
            return this;
        }

        public AgentBuilder createAgentWeb() {
            agentWeb = new AgentWeb(this);
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
