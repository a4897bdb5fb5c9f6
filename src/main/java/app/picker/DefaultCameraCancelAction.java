/*
 * Supplies the cancel callback used when a camera caller omits one. Invoking it does nothing and
 * returns Unit, and one shared instance is kept.
 */
package app.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCameraCancelAction extends Lambda implements Function0 {
    public static final DefaultCameraCancelAction instance = new DefaultCameraCancelAction();

    public DefaultCameraCancelAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
