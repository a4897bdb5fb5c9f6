package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import bf.i_2;
import bf.u_2;

import cn.dordano.base.popup.PhonePopup;

import hc.l_2;

import ic.t_2;

import java.util.List;

import vb.i0_2;

import wb.r_2;

public abstract class PhoneUtilsKt {

    /**
     * Shows a popup of up to three numbers parsed from str, or a default number when none remain;
     * z picks a direct call over the dialer.
     */
    public static final void dialPhone(Context context, String str, boolean z) {
        t_2.f(context, "<this>");
        List<String> arrayList;
        try {
            String t = str != null ? bf.t_2.B(str, "tel:", "", false, 4, null) : null;
            List<String> list = null;
            String str2 = t != null ? new i_2("/").d(t, "") : null;
            // A string that passes this check is treated as absent, so the default number applies.
            if (str2 != null && bf.t_2.v(str2)) {
                str2 = null;
            }
            // Comma-separated numbers, at most three; falls back to the default number
            arrayList = str2 != null ? u_2.u0(str2, new String[]{","}, false, 0, 6, null) : null;
            if (arrayList != null && arrayList.size() > 3) {
                arrayList = arrayList.subList(0, 3);
            }
            // An empty result is also treated as absent.
            if (arrayList != null && !arrayList.isEmpty()) {
                list = arrayList;
            }
            if (list == null) {
                list = r_2.e("400-555-0100");
            }

            PhonePopup.show(context, list, new l_2() {
                @Override
                public Object R(Object o) {
                    dial((String) o);
                    return i0_2.a;
                }

                public final void dial(String t) {
                    t_2.f(t, "t");
                    if (!bf.t_2.v(t)) {
                        String uriString = bf.t_2.F(t, "tel:", false, 2, null) ? null : "tel:" + t;
                        Uri parse = Uri.parse(uriString);
                        Context context2 = context;
                        // CALL starts the call at once, while DIAL only opens the dialer with the
                        // number filled in.
                        Intent intent = z ? new Intent("android.intent.action.CALL", parse) : new Intent("android.intent.action.DIAL", parse);
                        context2.startActivity(intent);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception here is printed, and no popup is shown.
            e.printStackTrace();
        }
    }

    public static void dialPhone$default(Context context, String str, boolean z, int mask, Object marker) {
        // When bit 2 of mask is set, z is ignored and false is used, so the dialer opens.
        dialPhone(context, str, (mask & 2) != 0 ? false : z);
    }

}
