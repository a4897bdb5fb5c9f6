/*
 * Hands out the CoilImageEngine kept in CoilImageEngine's lazy holder; neither constructor stores
 * any state of its own.
 */
package app.picker;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoilImageEngineCompanion {
    public CoilImageEngineCompanion(DefaultConstructorMarker marker) {
        this();
    }

    public CoilImageEngineCompanion() {
    }

    public final CoilImageEngine getInstance() {
        return (CoilImageEngine) CoilImageEngine.getLazyInstance().getValue();
    }
}
