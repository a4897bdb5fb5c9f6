package util;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SpanUtilsKt {

    /**
     * Builds a span that passes the clicked view to onClick; num sets the color, and z sets the
     * underline.
     */
    public static final ClickableSpan clickableSpan(final Integer num, final boolean z, final Function1 onClick) {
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
                // A null num keeps the paint's link color.
                ds.setColor(num != null ? num.intValue() : ds.linkColor);
                ds.setUnderlineText(z);
            }
        };
    }

    public static final SpannableStringBuilder appendClickable(SpannableStringBuilder spannableStringBuilder, CharSequence text, Integer num, boolean z, Function1 onClick) {
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        ClickableSpan clickableSpan = clickableSpan(num, z, onClick);
        // The start is taken before appending, so the span covers only the new text: "Hi " plus
        // "link" spans 3 to 7.
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(text);
        spannableStringBuilder.setSpan(clickableSpan, length, spannableStringBuilder.length(), 17);
        return spannableStringBuilder;
    }

}
