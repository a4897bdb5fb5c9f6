// Stand-in for the Tencent TBS (X5) SDK (see Interfaces.kt): the request a page makes.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();

    String getMethod();
}
