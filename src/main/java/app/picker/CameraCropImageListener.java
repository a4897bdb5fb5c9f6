package app.picker;

import androidx.core.graphics.drawable.DrawableKt;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import com.yalantis.ucrop.UCropImageEngine;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bridges a Coil load to UCrop's callback. width and height are the bounds the bitmap handed
 * back fits in.
 */
public final class CameraCropImageListener implements ImageRequest.Listener {
    public final UCropImageEngine.OnCallbackListener listener;
    public final int width;
    public final int height;

    public CameraCropImageListener(UCropImageEngine.OnCallbackListener onCallbackListener, int width, int height) {
        this.listener = onCallbackListener;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onError(ImageRequest request, ErrorResult result) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(result, "result");
        ImageRequest.Listener.super.onError(request, result);
        UCropImageEngine.OnCallbackListener onCallbackListener = this.listener;
        if (onCallbackListener != null) {
            // A failed load reports a null bitmap. With a null listener, both outcomes do nothing.
            onCallbackListener.onCall(null);
        }
    }

    @Override
    public void onSuccess(ImageRequest request, SuccessResult result) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(result, "result");
        ImageRequest.Listener.super.onSuccess(request, result);
        UCropImageEngine.OnCallbackListener onCallbackListener = this.listener;
        if (onCallbackListener != null) {
            // The request's size already fits the drawable within width × height, keeping its
            // aspect ratio, so it is drawn at its own size.
            onCallbackListener.onCall(DrawableKt.toBitmap(result.getDrawable(), result.getDrawable().getIntrinsicWidth(), result.getDrawable().getIntrinsicHeight(), null));
        }
    }
}
