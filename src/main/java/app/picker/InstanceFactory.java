package app.picker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory the lazy holder runs once to create the shared CoilImageEngine.
 */
public final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory instance = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public final CoilImageEngine invoke() {
        return new CoilImageEngine(null);
    }
}
