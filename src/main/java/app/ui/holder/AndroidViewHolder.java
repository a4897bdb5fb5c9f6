package app.ui.holder;

import android.view.View;

/**
 * Adds no behaviour; the given View is passed unchanged to the superclass constructor.
 */
public class AndroidViewHolder extends q9.b_2 implements m9.c_2 {
    public AndroidViewHolder(View view) {
        super(view);
    }
}
