package util;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import bf.u_2;
import bf.w_2;

import ic.t_2;

public abstract class StringViewKt {

    public static final boolean endsWithChar(String str, char c) {
        t_2.f(str, "<this>");
        return w_2.R0(str) == c;
    }

    /**
     * Null text, or text that passes the check, is set as is; other text is parsed as HTML.
     */
    public static final TextView setHtmlText(TextView textView, String str) {
        t_2.f(textView, "<this>");
        boolean z = true;
        if (str != null && !bf.t_2.v(str)) {
            z = false;
        }
        if (z) {
            textView.setText(str);
        } else {
            // Text containing "em" is rewritten so that em tags show as red font tags.
            if (!TextUtils.isEmpty(str) && u_2.K(str, "em", false, 2, null)) {
                str = bf.t_2.B(str, "em", "font", false, 4, null);
                str = bf.t_2.B(str, "<font>", "<font color='red'>", false, 4, null);
            }
            textView.setText(Html.fromHtml(str, 63));
        }
        // Returns the same view so calls can be chained.
        return textView;
    }

}
