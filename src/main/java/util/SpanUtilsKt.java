/*
 * Builds clickable text spans whose click hands the clicked view to a caller-supplied function and
 * whose paint applies an optional color and an underline flag. appendClickable appends text to a
 * builder and covers exactly that appended range with such a span.
 */
package util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SpanUtilsKt {

    /**
     * Builds a span that passes the clicked view to onClick; color sets the color, and underline sets
     * the underline.
     */
    public static final ClickableSpan clickableSpan(final Integer color, final boolean underline, final Function1 onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                onClick.invoke(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                // A null color keeps the paint's link color.
                ds.setColor(color != null ? color.intValue() : ds.linkColor);
                ds.setUnderlineText(underline);
            }
        };
    }

    public static final SpannableStringBuilder appendClickable(SpannableStringBuilder spannableStringBuilder, CharSequence text, Integer color, boolean underline, Function1 onClick) {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        ClickableSpan clickableSpan = clickableSpan(color, underline, onClick);
        // The start offset must be read before appending so that the span covers only the new
        // text; for example, a builder of length 5 with "abc" appended gets a span from 5 to 8.
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(text);
        // With the inclusive-exclusive flag, text inserted at the span's start joins the span,
        // while text inserted at its end does not.
        spannableStringBuilder.setSpan(clickableSpan, length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

}
