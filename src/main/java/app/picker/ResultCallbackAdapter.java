/*
 * Forwards the gallery picker's outcome to two Kotlin functions. A cancel runs cancel, and a
 * non-null result list is passed to getPhoto.
 */
package app.picker;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackAdapter implements OnResultCallbackListener {
    public final Function0 cancel;
    public final Function1 getPhoto;

    public ResultCallbackAdapter(Function1 getPhoto, Function0 cancel) {
        this.getPhoto = getPhoto;
        this.cancel = cancel;
    }

    @Override
    public void onCancel() {
        this.cancel.invoke();
    }

    @Override
    public void onResult(ArrayList arrayList) {
        // A null list is dropped without calling either function.
        if (arrayList != null) {
            this.getPhoto.invoke(arrayList);
        }
    }
}
