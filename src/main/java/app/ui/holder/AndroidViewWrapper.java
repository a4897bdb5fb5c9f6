package app.ui.holder;

import android.view.View;

import m9.d_2;

/**
 * Adds no behaviour; the View is handed unchanged to the superclass constructor.
 */
public class AndroidViewWrapper extends q9.b_2 implements d_2 {
    public AndroidViewWrapper(View view) {
        super(view);
    }
}
