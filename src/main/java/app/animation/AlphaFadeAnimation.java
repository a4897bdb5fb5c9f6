/*
 * Fades a view in by animating its alpha property from a chosen start value, fully transparent by
 * default, up to fully opaque.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public final class AlphaFadeAnimation implements Animation {

    public static final float DEFAULT_ALPHA = 0.0f;

    public static final Companion Companion = new Companion();

    public final float alpha;

    public AlphaFadeAnimation() {
        this(DEFAULT_ALPHA);
    }

    public AlphaFadeAnimation(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public void animateIn(View view) {
        // Runs for a fixed 300 milliseconds; a start alpha of 1 gives no visible change.
        ObjectAnimator.ofFloat(view, "alpha", alpha, 1f).setDuration(300).start();
    }

    public static final class Companion {
        public Companion() {

        }
    }
}
