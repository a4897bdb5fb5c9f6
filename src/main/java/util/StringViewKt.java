/*
 * Small string and TextView helpers: a last-character test, and an HTML setter that rewrites em
 * markup into red font tags before parsing.
 */
package util;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class StringViewKt {

    public static final boolean endsWithChar(String str, char c) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Throws on an empty string, since StringsKt.last has no character to return.
        return StringsKt.last(str) == c;
    }

    public static final TextView setHtmlText(TextView textView, String str) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        boolean blank = true;
        if (str != null && !StringsKt.isBlank(str)) {
            blank = false;
        }
        if (blank) {
            textView.setText(str);
        } else {
            // Replaces every em substring, tags included, so <em>x</em> becomes <font
            // color='red'>x</font>.
            if (!TextUtils.isEmpty(str) && StringsKt.contains(str, "em", false)) {
                str = StringsKt.replace(str, "em", "font", false);
                str = StringsKt.replace(str, "<font>", "<font color='red'>", false);
            }
            textView.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT));
        }
        return textView;
    }

}
