/*
 * Builds a refresh indicator from a classic layout holding an arrow, a progress image and a title,
 * then changes the title text and the arrow as the refresh kernel reports new states. The
 * constructor reads the XML attributes once. It uses them to size the images, pick the style and
 * drag height, install drawables and colours, and resolve seven display texts that onStateChanged
 * and onFinish read later. secondaryMode is shared state: while it is set, onStateChanged does
 * nothing, onFinish leaves the title alone and returns 0, and setSecondaryMode shows the load-more
 * text with the arrow hidden.
 */
package refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import header.ArrowDrawable;
import header.InternalHeader;

import res.RefreshLayouts;
import res.RefreshIds;
import res.RefreshStrings;
import res.RefreshStyleable;

import drawable.ProgressDrawable;

import api.RefreshHeader;
import api.RefreshKernel;

import constant.RefreshState;
import constant.RefreshStyle;

import util.DensityUtil;

/**
 * 经典上拉加载视图
 */
@SuppressWarnings({"unused"})
public class ClassicRefreshHeader extends InternalHeader implements RefreshHeader {

    //<editor-fold desc="Static Field">
    public static String REFRESH_HEADER_PULLING = null;
    // These static texts are process-wide overrides and are null by default. A non-null value
    // replaces the string resource in every header built afterwards, but an XML text attribute
    // still takes precedence over it.
    public static String REFRESH_HEADER_RELEASE = null;
    public static String REFRESH_HEADER_LOADING = null;
    public static String REFRESH_HEADER_REFRESHING = null;
    public static String REFRESH_HEADER_FINISH = null;
    public static String REFRESH_HEADER_FAILED = null;
    public static String REFRESH_LOAD_MORE_LOADING = null;
    //</editor-fold>

    public String pullText;
    // These texts are resolved once in the constructor, so changing them later affects only later
    // state changes, not the text already shown.
    public String releaseText;
    public String loadingText;
    public String refreshingText;
    public String successText;
    public String failureText;
    public String loadingMoreText;

    // Set this through setSecondaryMode so that the title and the arrow are updated together with
    // the flag.
    public boolean secondaryMode = false;

    public ClassicRefreshHeader(Context context) {
        this(context, null);
    }

    public ClassicRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Context ctx = context;
        View.inflate(ctx, RefreshLayouts.classic, this);
        final ImageView arrowView = this.arrowView = findViewById(RefreshIds.arrow);
        final ImageView progressView = this.progressView = findViewById(RefreshIds.progress);
        final TextView titleView = this.titleView = findViewById(RefreshIds.title);
        final TypedArray ta = ctx.obtainStyledAttributes(attrs, RefreshStyleable.classicAttrs);

        @SuppressWarnings("ConstantConditions")
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // Both images get the same right margin, which is 20dp converted to pixels when the
        // attribute is absent.
        lpArrow.rightMargin = lpProgress.rightMargin = ta.getDimensionPixelSize(RefreshStyleable.drawableMarginRight, DensityUtil.dp2px((float)20));
        lpArrow.width = ta.getLayoutDimension(RefreshStyleable.arrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(RefreshStyleable.arrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(RefreshStyleable.progressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(RefreshStyleable.progressSize, lpProgress.height);
        // drawableSize is read after arrowSize and progressSize, so when it is set it overrides
        // both. Each read falls back to the current params value, so the layout's own size stays
        // when no attribute is given.
        lpArrow.width = ta.getLayoutDimension(RefreshStyleable.drawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(RefreshStyleable.drawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(RefreshStyleable.drawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(RefreshStyleable.drawableSize, lpProgress.height);
        maxDragHeight = ta.getInt(RefreshStyleable.maxDragHeight, maxDragHeight);
        // The attribute integer, which defaults to the current style's id, indexes
        // RefreshStyle.STYLES, so it must lie within that array's range.
        style = RefreshStyle.STYLES[ta.getInt(RefreshStyleable.style, style.id)];


        // A drawable attribute wins. Otherwise a default arrow in a fixed colour is created, but
        // only when the layout supplied no image of its own.
        if (ta.hasValue(RefreshStyleable.arrowDrawable)) {
            arrowView.setImageDrawable(ta.getDrawable(RefreshStyleable.arrowDrawable));
        } else if (arrowView.getDrawable() == null) {
            arrowDrawable = new ArrowDrawable();
            arrowDrawable.setColor(0xff666666);
            arrowView.setImageDrawable(arrowDrawable);
        }
        if (ta.hasValue(RefreshStyleable.progressDrawable)) {
            progressView.setImageDrawable(ta.getDrawable(RefreshStyleable.progressDrawable));
        } else if (progressView.getDrawable() == null) {
            progressDrawable = new ProgressDrawable();
            progressDrawable.setColor(0xff666666);
            progressView.setImageDrawable(progressDrawable);
        }
        // The size is applied in raw pixels because getDimensionPixelSize has already converted
        // the attribute value.
        if (ta.hasValue(RefreshStyleable.textSizeTitle)) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(RefreshStyleable.textSizeTitle, DensityUtil.dp2px((float)16)));
        }

        // Colours reach the superclass only when the attribute is present, so a missing attribute
        // does not apply colour 0.
        if (ta.hasValue(RefreshStyleable.primaryColor)) {
            super.applyPrimaryColor(ta.getColor(RefreshStyleable.primaryColor, 0));
        }
        if (ta.hasValue(RefreshStyleable.accentColor)) {
            super.applyAccentColor(ta.getColor(RefreshStyleable.accentColor, 0));
        }

        // Each text is resolved in this order: the XML attribute first, then the static override
        // if it is non-null, then the string resource.
        if (ta.hasValue(RefreshStyleable.textPulling)) {
            pullText = ta.getString(RefreshStyleable.textPulling);
        } else {
            pullText = REFRESH_HEADER_PULLING != null ? REFRESH_HEADER_PULLING : context.getString(RefreshStrings.pulling);
        }
        if (ta.hasValue(RefreshStyleable.textRelease)) {
            releaseText = ta.getString(RefreshStyleable.textRelease);
        } else {
            releaseText = REFRESH_HEADER_RELEASE != null ? REFRESH_HEADER_RELEASE : context.getString(RefreshStrings.release);
        }
        if (ta.hasValue(RefreshStyleable.textLoading)) {
            loadingText = ta.getString(RefreshStyleable.textLoading);
        } else {
            loadingText = REFRESH_HEADER_LOADING != null ? REFRESH_HEADER_LOADING : context.getString(RefreshStrings.loading);
        }
        if (ta.hasValue(RefreshStyleable.textRefreshing)) {
            refreshingText = ta.getString(RefreshStyleable.textRefreshing);
        } else {
            refreshingText = REFRESH_HEADER_REFRESHING != null ? REFRESH_HEADER_REFRESHING : context.getString(RefreshStrings.refreshing);
        }
        if (ta.hasValue(RefreshStyleable.textFinish)) {
            successText = ta.getString(RefreshStyleable.textFinish);
        } else {
            successText = REFRESH_HEADER_FINISH != null ? REFRESH_HEADER_FINISH : context.getString(RefreshStrings.finish);
        }
        if (ta.hasValue(RefreshStyleable.textFailed)) {
            failureText = ta.getString(RefreshStyleable.textFailed);
        } else {
            failureText = REFRESH_HEADER_FAILED != null ? REFRESH_HEADER_FAILED : context.getString(RefreshStrings.failed);
        }
        if (ta.hasValue(RefreshStyleable.textLoadingMore)) {
            loadingMoreText = ta.getString(RefreshStyleable.textLoadingMore);
        } else {
            loadingMoreText = REFRESH_LOAD_MORE_LOADING != null ? REFRESH_LOAD_MORE_LOADING : context.getString(RefreshStrings.loadingMore);
        }

        // The array is recycled only after the last attribute read and must not be used
        // afterwards.
        ta.recycle();

        progressView.animate().setInterpolator(null);

        // The layout editor shows the loading state with the progress image. At runtime the header
        // starts in the pull state with the progress image hidden.
        titleView.setText(isInEditMode() ? loadingText : pullText);

        if (isInEditMode()) {
            arrowView.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean setSecondaryMode(boolean secondaryMode) {
        // Acts only on a real change, so repeated calls leave the views untouched; the method
        // returns true in every case.
        if (this.secondaryMode != secondaryMode) {
            this.secondaryMode = secondaryMode;
            final View arrowView = this.arrowView;
            if (secondaryMode) {
                titleView.setText(loadingMoreText);
                arrowView.setVisibility(GONE);
            } else {
                titleView.setText(pullText);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public int onFinish(@NonNull RefreshKernel kernel, boolean success) {
        super.onFinish(kernel, success);
        // In normal mode the title shows the success or failure text and maxDragHeight is
        // returned. In secondary mode the title is left as it is and 0 is returned.
        if (!secondaryMode) {
            titleView.setText(success ? successText : failureText);
            return maxDragHeight;
        }
        return 0;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onStateChanged(@NonNull RefreshKernel kernel, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        final View arrowView = this.arrowView;
        if (!secondaryMode) {
            switch (newState) {
                // None has no break, so it makes the arrow visible and then runs the PullUpToLoad
                // steps, which set the pull text and rotate the arrow to 180 degrees.
                case None:
                    arrowView.setVisibility(View.VISIBLE);
                case PullUpToLoad:
                    titleView.setText(pullText);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(View.GONE);
                    titleView.setText(loadingText);
                    break;
                // Releasing rotates the arrow back to 0 degrees, the opposite of the 180 used
                // while pulling. States not listed here change nothing.
                case ReleaseToLoad:
                    titleView.setText(releaseText);
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    titleView.setText(refreshingText);
                    arrowView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // Colours are forwarded only in the Translate style; for any other style the call has no
        // effect.
        if (this.style == RefreshStyle.Translate) {
            super.setPrimaryColors(colors);
        }
    }
}
