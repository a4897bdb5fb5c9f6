/*
 * Holds three layout resource ids as int constants, assigned once in the static initializer.
 */
package app.resources;

public abstract class ResourceIds {
    public static final int cameraLayout;
    public static final int previewLayout;
    public static final int textLayout;

    static {
        cameraLayout = 2131427358;
        previewLayout = 2131427379;
        textLayout = 2131427580;
    }
}
