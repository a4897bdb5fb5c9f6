package app.web;

import android.os.Bundle;

import ic.t_2;
import ic.v_2;

import j5.l_2;

import p5.a_2;

import vb.i0_2;

public abstract class WebViewLauncher {

    public static final void openWebView(String title, String url, boolean needPrivacyRecycle) {
        t_2.f(title, "webTitle");
        t_2.f(url, "webUrl");

        // When this check on url passes, a message goes out through l_2.b and no navigation
        // happens.
        if (bf.t_2.v(url)) {
            l_2.b("\u94fe\u63a5\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            a_2.a_5.a("WebViewAct", new WebArgsBundler(title, url, needPrivacyRecycle));
        }
    }

    // Default-argument variant: bit 4 of the mask means needPrivacyRecycle was omitted.
    public static void openWebView$default(String title, String url, boolean needPrivacyRecycle, int mask, Object marker) {
        // Example: mask 4 forces false whatever was passed; mask 0 keeps the given value.
        openWebView(title, url, (mask & 4) != 0 ? false : needPrivacyRecycle);
    }

    static class WebArgsBundler extends v_2 implements hc.l_2 {
        String webTitle;
        String webUrl;
        boolean needPrivacyRecycle;

        public WebArgsBundler(String webTitle, String webUrl, boolean needPrivacyRecycle) {
            super(1);
            this.webTitle = webTitle;
            this.webUrl = webUrl;
            this.needPrivacyRecycle = needPrivacyRecycle;
        }

        public void a(Bundle bundle) {
            t_2.f(bundle, "$this$goto");
            // These keys are the extras delivered with the WebViewAct route; renaming one changes
            // what that screen receives.
            bundle.putString("web_title", this.webTitle);
            bundle.putString("web_url", this.webUrl);
            bundle.putBoolean("show_privacy_recycling", this.needPrivacyRecycle);
        }

        @Override
        public Object R(Object arg) {
            this.a((Bundle)arg);
            return i0_2.a;
        }
    }
}
