/*
 * Exposes the loading, empty and error content objects from StateComposeSingletons as static
 * fields with getters. The fields are not final, so another value can be assigned, and each getter
 * returns whatever is stored when it is called.
 */
package app.state.ui;

import hc.q_2;
import hc.r_2;

public final class StateComposeConfig {
    public static final int $stable = 8;
    public static q_2 loadingContent = StateComposeSingletons.instance.getLoadingContent();
    public static r_2 emptyContent = StateComposeSingletons.instance.getEmptyContent();
    public static r_2 errorContent = StateComposeSingletons.instance.getErrorContent();
    public static final StateComposeConfig instance = new StateComposeConfig();

    public final r_2 getEmptyContent() {
        return emptyContent;
    }

    public final r_2 getErrorContent() {
        return errorContent;
    }

    public final q_2 getLoadingContent() {
        return loadingContent;
    }
}
