/*
 * Implements the picker's image engine with Coil. Each load builds a request bound to the target
 * view and enqueues it on the image loader of the view's context, so loading is asynchronous. Grid
 * thumbnails are fixed at 200 × 200 and album covers at 180 × 180, while the sized load takes its
 * bounds from the caller. All three show a placeholder and round the corners by 8. The plain load
 * applies none of these and skips a null view. One shared engine is held in a synchronized lazy
 * holder.
 */
package app.picker;

import android.content.Context;
import android.widget.ImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CoilImageEngine implements ImageEngine {
    public static final CoilImageEngineCompanion Companion = new CoilImageEngineCompanion(null);
    // Shared instance, created on first access.
    public static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.instance);

    public CoilImageEngine() {
    }

    public CoilImageEngine(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The loader and request come from the view's context; the context argument is only
        // checked for null.
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext()).data(url).target(imageView);
        // A fixed 200 × 200 decode size means grid cells do not depend on the view's measured
        // size.
        builder.size(200, 200);
        builder.placeholder(R.drawable.ps_ic_placeholder);
        // RoundedCornersTransformation(8.0f) rounds all four corners by 8 pixels after decoding.
        builder.transformations(new RoundedCornersTransformation(8.0f));
        imageLoader.enqueue(builder.build());
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext()).data(url).target(imageView);
        // maxWidth and maxHeight pass straight to Coil as the decode size.
        builder.size(maxWidth, maxHeight);
        builder.placeholder(R.drawable.ps_ic_placeholder);
        builder.transformations(new RoundedCornersTransformation(8.0f));
        imageLoader.enqueue(builder.build());
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null view skips the load without any callback.
        if (imageView != null) {
            Coil.imageLoader(imageView.getContext()).enqueue(new ImageRequest.Builder(imageView.getContext()).data(url).target(imageView).build());
        }
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext()).data(url).target(imageView);
        builder.size(180, 180);
        builder.placeholder(R.drawable.ps_ic_placeholder);
        builder.transformations(new RoundedCornersTransformation(8.0f));
        imageLoader.enqueue(builder.build());
    }

    @Override
    public void pauseRequests(Context context) {
    }

    @Override
    public void resumeRequests(Context context) {
    }

    /**
     * Returns the lazy holder itself; getValue on it yields the engine.
     */
    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }
}
