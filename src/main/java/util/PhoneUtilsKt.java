package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;


import cn.dordano.base.popup.PhonePopup;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.List;



public abstract class PhoneUtilsKt {

    /**
     * Shows a popup of up to three numbers parsed from phones, or a default number when none remain;
     * directCall picks a direct call over the dialer.
     */
    public static final void dialPhone(Context context, String phones, boolean directCall) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        List<String> arrayList;
        try {
            String t = phones != null ? StringsKt.replace(phones, "tel:", "", false) : null;
            List<String> list = null;
            String joined = t != null ? new Regex("/").replace(t, "") : null;
            // A string that passes this check is treated as absent, so the default number applies.
            if (joined != null && StringsKt.isBlank(joined)) {
                joined = null;
            }
            // Comma-separated numbers, at most three; falls back to the default number
            arrayList = joined != null ? StringsKt.split(joined, new String[]{","}, false, 0) : null;
            if (arrayList != null && arrayList.size() > 3) {
                arrayList = arrayList.subList(0, 3);
            }
            // An empty result is also treated as absent.
            if (arrayList != null && !arrayList.isEmpty()) {
                list = arrayList;
            }
            if (list == null) {
                list = CollectionsKt.listOf("400-555-0100");
            }

            PhonePopup.show(context, list, new Function1() {
                @Override
                public Object invoke(Object o) {
                    dial((String) o);
                    return Unit.INSTANCE;
                }

                public final void dial(String t) {
                    Intrinsics.checkNotNullParameter(t, "t");
                    if (!StringsKt.isBlank(t)) {
                        String uriString = StringsKt.startsWith(t, "tel:", false) ? null : "tel:" + t;
                        Uri parse = Uri.parse(uriString);
                        // CALL starts the call at once, while DIAL only opens the dialer with the
                        // number filled in.
                        Intent intent = directCall ? new Intent("android.intent.action.CALL", parse) : new Intent("android.intent.action.DIAL", parse);
                        context.startActivity(intent);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception here is printed, and no popup is shown.
            e.printStackTrace();
        }
    }

    public static void dialPhone$default(Context context, String phones, boolean directCall, int mask, Object marker) {
        // When bit 2 of mask is set, directCall is ignored and false is used, so the dialer opens.
        dialPhone(context, phones, (mask & 2) != 0 ? false : directCall);
    }

}
