/*
 * Holds a single int resource id, fixed in the static initializer.
 */
package res;

public abstract class ColorResIds {
    public static final int resId;

    static {
        resId = 2131755419;
    }
}
