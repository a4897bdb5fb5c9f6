package app.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.Locale;

import app.core.AppContextHolder;
import app.log.LogUtils;

public final class AppWebViewClient extends WebViewClient {

    public Function1 urlListener;
    public Function0 pageStartedListener;
    public Function0 pageFinishedListener;
    public Function0 errorListener;

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.info("跳转URL=" + url);
        // Checked first and ignoring case, so even an https URL ending in /SessionOut is blocked
        // and triggers the broadcast.
        if (StringsKt.contains(url, "sessionOut", true)) {
            AppContextHolder.get().sendBroadcast(
                    new Intent("com.nornelor.phoenix.FORCE_OFFLINE")
            );
            return true;
        } else {
            if (!this.handleAppScheme(view, url)) {
                if (!StringsKt.startsWith(url, "http:", false) && !StringsKt.startsWith(url, "https:", false)) {
                    Function1 listener = this.urlListener;
                    if (listener != null) {
                        listener.invoke(url);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
            return true;
        }
    }

    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A missing request or URL leaves url empty, which handleAppScheme treats as blank, so the
        // navigation is blocked.
        String url = "";
        if (request != null) {
            Uri uri = request.getUrl();
            if (uri != null) {
                url = uri.toString();
            }
        }
        if (url == null) {
            url = "";
        }

        LogUtils.info("跳转URL=" + url);
        if (StringsKt.contains(url, "sessionOut", true)) {
            Intent intent = new Intent("com.nornelor.phoenix.FORCE_OFFLINE"); // 强制下线
            AppContextHolder.get().sendBroadcast(intent);
            return true;
        } else {
            if (!handleAppScheme(view, url)) {
                if (!StringsKt.startsWith(url, "http:", false) && !StringsKt.startsWith(url, "https:", false)) {
                    Function1 listener = this.urlListener;
                    if (listener != null) {
                        listener.invoke(url);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
            return true;
        }
    }

    // Returns true when the URL is blank or uses the app's own "aijk://" scheme.
    public final boolean handleAppScheme(WebView view, String url) {
        // Null or whitespace-only URLs count as handled, so the callers block them.
        if (url == null || StringsKt.isBlank(url)) {
            return true;
        } else {
            Locale locale = Locale.ROOT;
            String low = url.toLowerCase(locale);
            if (StringsKt.startsWith(low, "aijk://", false)) {
                if (StringsKt.startsWith(url, "http", false) && view != null) {
                    view.loadUrl(url);
                }
                return true;
            }
            return false;
        }
    }

    public final void setUrlListener(Function1 listener) {
        this.urlListener = listener;
    }

    public final void setPageStartedListener( Function0 listener) {
        this.pageStartedListener = listener;
    }

    public final void setPageFinishedListener( Function0 listener) {
        this.pageFinishedListener = listener;
    }

    public final void setErrorListener(Function0 listener) {
        this.errorListener = listener;
    }

    // A failed load of the page itself (not of one of its resources) goes to errorListener.
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // super runs for every error before this check, and a null request never reaches the
        // listener.
        if (request != null && request.isForMainFrame() && errorListener != null) {
            errorListener.invoke();
        }
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Function0 listener = this.pageStartedListener;
        if (listener != null) {
            listener.invoke();
        }

    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Function0 listener = this.pageFinishedListener;
        if (listener != null) {
            listener.invoke();
        }

    }
}
