/*
 * Forwards the web engine's browser callbacks to Kotlin function fields set by the owner. Each
 * callback reads its field once; when it is null, the engine's default handling runs or nothing
 * happens. The JS dialog callbacks report to the engine whether a listener took the dialog. File
 * chooser requests are routed by their accept types and mode to one of five chooser listeners, and
 * the chosen one receives the engine's ValueCallback to answer.
 */
package app.webview;

import android.os.Message;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppWebChromeClient extends WebChromeClient {

    public Function4 windowListener;
    /**
     * Has no setter, unlike the other listeners; it can only be assigned through the public field.
     */
    public Function1 closeWindowListener;
    public Function2 alertListener;
    public Function2 confirmListener;
    public Function2 promptListener;
    public Function1 progressListener;
    public Function1 titleListener;
    public Function2 geolocationListener;

    /**
     * Only one of these five is called per request; which one depends on the accept types and mode
     * checked in onShowFileChooser.
     */
    public Function1 defaultFileChooser;
    public Function1 captureFileChooser;
    public Function1 imageCaptureFileChooser;
    public Function1 imageFileChooser;
    public Function1 shellFileChooser;

    /**
     * Matched by exact string equality, so an accept type of image/png or image/jpeg does not
     * count as an image request.
     */
    public final List imageAcceptTypes = CollectionsKt.listOf("image/*");

    public final void setDefaultFileChooser(Function1 listener) {
        this.defaultFileChooser = listener;
    }

    public final void setCaptureFileChooser(Function1 listener) {
        this.captureFileChooser = listener;
    }

    public final void setImageCaptureFileChooser(Function1 listener) {
        this.imageCaptureFileChooser = listener;
    }

    public final void setImageFileChooser(Function1 listener) {
        this.imageFileChooser = listener;
    }

    public final void setShellFileChooser(Function1 listener) {
        this.shellFileChooser = listener;
    }

    public final void setWindowListener(Function4 listener) {
        this.windowListener = listener;
    }

    public final void setAlertListener(Function2 listener) {
        this.alertListener = listener;
    }

    public final void setConfirmListener(Function2 listener) {
        this.confirmListener = listener;
    }

    public final void setPromptListener(Function2 listener) {
        this.promptListener = listener;
    }

    public final void setProgressListener(Function1 listener) {
        this.progressListener = listener;
    }

    public final void setTitleListener(Function1 listener) {
        this.titleListener = listener;
    }

    public final void setGeolocationListener(Function2 listener) {
        this.geolocationListener = listener;
    }

    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Function4 listener = this.windowListener;
        if (listener != null) {
            // The listener receives view, both flags and resultMsg in the same order as this
            // method's parameters.
            listener.invoke(view, isDialog, isUserGesture, resultMsg);
        }

        // Returns true whether or not windowListener is set.
        return true;
    }

    public void onCloseWindow(WebView window) {
        Function1 listener = this.closeWindowListener;
        if (listener != null) {
            listener.invoke(window);
        }

    }

    /**
     * Returning true tells the engine the app shows the dialog itself. The listener gets only the
     * message and the result, and it must confirm or cancel that result. Without a listener false
     * is returned, so the engine handles the dialog. The same holds for confirm and prompt.
     */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Function2 listener = this.alertListener;
        if (listener != null) {
            listener.invoke(message, result);
        }

        return listener != null;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        Function2 listener = this.confirmListener;
        if (listener != null) {
            listener.invoke(message, result);
        }

        return listener != null;
    }

    /**
     * Only the message and the prompt result are passed on; the default value is dropped.
     */
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        Function2 listener = this.promptListener;
        if (listener != null) {
            listener.invoke(message, result);
        }

        return listener != null;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // super runs first, then the listener; a null listener leaves only the engine's default
        // handling.
        Function1 listener = this.progressListener;
        if (listener != null) {
            listener.invoke(newProgress);
        }

    }

    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Function1 listener = this.titleListener;
        if (listener != null) {
            listener.invoke(title);
        }

    }

      public boolean onShowFileChooser(WebView webView, ValueCallback cb,  WebChromeClient.FileChooserParams params) {
    boolean hasImage = false;
         if ( params != null) {
            String[] it = params.getAcceptTypes();
            if ( it != null) {
                String[] s = it;
                int i = 0;
                for( int len = s.length; i < len; ++i) {
                    if (imageAcceptTypes.contains(s[i])) {
                        hasImage = true;
                        break;
                    }
                }
            }
        }

        // The same scan, looking for the exact type .sh.
        boolean hasShell = false;
         if ( params != null) {
            String[] it = params.getAcceptTypes();
            if ( it != null) {
                String[]  s = it;
                int i = 0;
                for( int len = s.length; i < len; ++i) {
                    if (Intrinsics.areEqual(s[i], ".sh")) {
                        hasShell = true;
                        break;
                    }
                }
            }
        }

        if (hasShell) {
            Function1 listener = this.shellFileChooser;
            if (listener != null) {
                listener.invoke(cb);
            } else {
                cb.onReceiveValue(null);
            }
        } else {
            // Mode 1 routes to the two capture listeners; null params never do.
            boolean hasCapture = params != null && params.getMode() == 1;
            if (hasCapture) {
                if (hasImage) {
                    Function1 listener = this.imageCaptureFileChooser;
                    if (listener != null) {
                        listener.invoke(cb);
                    } else {
                        cb.onReceiveValue(null);
                    }
                } else {
                    Function1 listener = this.captureFileChooser;
                    if (listener != null) {
                        listener.invoke(cb);
                    } else {
                        cb.onReceiveValue(null);
                    }
                }
            } else if (hasImage) {
                Function1 listener = this.imageFileChooser;
                if (listener != null) {
                    listener.invoke(cb);
                } else {
                    cb.onReceiveValue(null);
                }
            } else {
                // Also reached when params is null, since every flag is then false.
                Function1 listener = this.defaultFileChooser;
                if (listener != null) {
                    listener.invoke(cb);
                } else {
                    cb.onReceiveValue(null);
                }
            }
        }

        // This always returns true, so the chosen listener owns cb and must eventually call it,
        // with null to cancel; without a listener cb gets null at once.
        return true;
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
        Function2 listener = this.geolocationListener;
        if (listener != null) {
            listener.invoke(origin, callback);
        }

        // The engine's default handling runs after the listener in every case, so the listener
        // does not replace it.
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    /**
     * Delegates to the engine's default only; none of the chooser listeners is used on this path.
     */
    public void openFileChooser(ValueCallback uploadFile, String acceptType, String capture) {
        super.openFileChooser(uploadFile, acceptType, capture);
    }
}
