/*
 * Opens the "WebViewAct" screen through ActivityRouter with a title, a URL and a privacy-recycling
 * flag, or shows a toast when the URL is blank. Every overload ends in the three-argument
 * openWebView. WebArgsBundler carries the values as a Function1 that writes them into a Bundle
 * under fixed keys.
 */
package app.web;

import android.os.Bundle;

import app.core.ToastUtils;
import app.router.ActivityRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public abstract class WebViewLauncher {

    public static final void openWebView(String title, String url, boolean needPrivacyRecycle) {
        Intrinsics.checkNotNullParameter(title, "webTitle");
        Intrinsics.checkNotNullParameter(url, "webUrl");

        // When this check on url passes, a toast goes out and no navigation
        // happens.
        if (StringsKt.isBlank(url)) {
            ToastUtils.INSTANCE.show("\u94fe\u63a5\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ActivityRouter.INSTANCE.navigate("WebViewAct", new WebArgsBundler(title, url, needPrivacyRecycle));
        }
    }

    /**
     * Two-argument form: needPrivacyRecycle is always false.
     */
    public static final void openWebView(String title, String url) {
        openWebView(title, url, false);
    }

    // Default-argument variant: bit 4 of the mask means needPrivacyRecycle was omitted.
    public static void openWebView$default(String title, String url, boolean needPrivacyRecycle, int mask, Object marker) {
        // Example: mask 4 gives false whatever was passed; mask 0 keeps the passed value.
        openWebView(title, url, (mask & 4) != 0 ? false : needPrivacyRecycle);
    }

    static class WebArgsBundler extends Lambda implements Function1 {
        String webTitle;
        String webUrl;
        boolean needPrivacyRecycle;

        public WebArgsBundler(String webTitle, String webUrl, boolean needPrivacyRecycle) {
            // Arity 1 matches Function1 and its single Bundle argument.
            super(1);
            this.webTitle = webTitle;
            this.webUrl = webUrl;
            this.needPrivacyRecycle = needPrivacyRecycle;
        }

        /**
         * These keys are the ones the receiving screen must read; renaming one on one side only
         * loses that value.
         */
        public void putArgs(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "$this$goto");
            bundle.putString("web_title", this.webTitle);
            bundle.putString("web_url", this.webUrl);
            bundle.putBoolean("show_privacy_recycling", this.needPrivacyRecycle);
        }

        @Override
        public Object invoke(Object arg) {
            // The argument is cast to Bundle, so any other type throws ClassCastException; the
            // result is always Unit.
            this.putArgs((Bundle)arg);
            return Unit.INSTANCE;
        }
    }
}
