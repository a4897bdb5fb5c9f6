/*
 * Loads images for UCrop through Coil. One overload shows a URL string in a view. The other
 * decodes a Uri capped at maxWidth × maxHeight and hands the bitmap back through
 * CropImageListener.
 */
package app.picker;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

import com.yalantis.ucrop.UCropImageEngine;

public final class CoilCropImageEngine implements UCropImageEngine {
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (imageView != null) {
            Coil.imageLoader(imageView.getContext()).enqueue(new ImageRequest.Builder(imageView.getContext()).data(url).target(imageView).build());
        }
    }

    @Override
    public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener onCallbackListener) {
        // Without a context no request is built, so onCallbackListener is not called for this
        // load.
        if (context == null) {
            return;
        }
        Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context).data(url).allowConversionToBitmap(true).listener(new CropImageListener(onCallbackListener, maxWidth, maxHeight)).size(maxWidth, maxHeight).build());
    }
}
