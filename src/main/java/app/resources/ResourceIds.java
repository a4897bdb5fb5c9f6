package app.resources;

public abstract class ResourceIds {
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;

    static {
        // These are set in a static block, so callers read them at run time rather than inlining
        // them.
        firstResId = 2131427358;
        secondResId = 2131427379;
        thirdResId = 2131427580;
    }
}
