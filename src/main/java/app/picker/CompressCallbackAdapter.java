/*
 * Adapts Luban's compression callbacks to the picker's key-value listener, keyed by the source
 * path. Success reports the absolute path of the compressed file, and failure reports null for
 * that source.
 */
package app.picker;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;

import top.zibin.luban.OnNewCompressListener;

public final class CompressCallbackAdapter implements OnNewCompressListener {
    public final OnKeyValueResultCallbackListener listener;

    public CompressCallbackAdapter(OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
        this.listener = onKeyValueResultCallbackListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String source, File file) {
        OnKeyValueResultCallbackListener onKeyValueResultCallbackListener = this.listener;
        // With a null listener the result is dropped, and a null file is reported as a null path.
        if (onKeyValueResultCallbackListener != null) {
            onKeyValueResultCallbackListener.onCallback(source, file != null ? file.getAbsolutePath() : null);
        }
    }

    @Override
    public void onError(String source, Throwable error) {
        OnKeyValueResultCallbackListener onKeyValueResultCallbackListener = this.listener;
        if (onKeyValueResultCallbackListener != null) {
            onKeyValueResultCallbackListener.onCallback(source, null);
        }
    }
}
