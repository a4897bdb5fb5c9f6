package util;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import hc.l_2;

import ic.t_2;

public abstract class SpanUtilsKt {

    /**
     * Builds a span that passes the clicked view to onClick; num sets the color, and z sets the
     * underline.
     */
    public static final ClickableSpan clickableSpan(final Integer num, final boolean z, final l_2 onClick) {
        t_2.f(onClick, "onClick");

        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                t_2.f(widget, "widget");
                onClick.R(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                t_2.f(ds, "ds");
                // A null num keeps the paint's link color.
                ds.setColor(num != null ? num.intValue() : ds.linkColor);
                ds.setUnderlineText(z);
            }
        };
    }

    public static final SpannableStringBuilder appendClickable(SpannableStringBuilder spannableStringBuilder, CharSequence text, Integer num, boolean z, l_2 onClick) {
        t_2.f(spannableStringBuilder, "<this>");
        t_2.f(onClick, "onClick");

        ClickableSpan clickableSpan = clickableSpan(num, z, onClick);
        // The start is taken before appending, so the span covers only the new text: "Hi " plus
        // "link" spans 3 to 7.
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(text);
        spannableStringBuilder.setSpan(clickableSpan, length, spannableStringBuilder.length(), 17);
        return spannableStringBuilder;
    }

}
