package app.picker;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GlideImageEngineCompanion {
    public GlideImageEngineCompanion(DefaultConstructorMarker marker) {
        this();
    }

    public GlideImageEngineCompanion() {
    }

    /**
     * Returns the lazily created engine; every call yields the same object.
     */
    public final GlideImageEngine getInstance() {
        return (GlideImageEngine) GlideImageEngine.getLazyInstance().getValue();
    }
}
