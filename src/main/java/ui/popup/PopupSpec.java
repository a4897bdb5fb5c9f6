/*
 * Describes a popup: implementations must build its view, while gravity defaults to centered and
 * the window animations, margins and priority default to zero.
 */
package ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public interface PopupSpec {

    View createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getWindowAnimations() {
        return 0;
    }

    default float getVerticalMargin() {
        return 0;
    }

    default float getHorizontalMargin() {
        return 0;
    }

    default int getPriority() {
        return 0;
    }

}
