/*
 * Adapts Luban's compression callbacks to the picker's key-value listener, keyed by the source
 * path. Success reports the compressed file's path as the File holds it, and failure reports null
 * for that source.
 */
package app.picker;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;

import top.zibin.luban.OnNewCompressListener;

public final class CompressCallbackPathAdapter implements OnNewCompressListener {
    public final OnKeyValueResultCallbackListener listener;

    public CompressCallbackPathAdapter(OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
        this.listener = onKeyValueResultCallbackListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String source, File file) {
        OnKeyValueResultCallbackListener onKeyValueResultCallbackListener = this.listener;
        // File.getPath returns the path as the file was built, which may be relative, unlike
        // getAbsolutePath.
        if (onKeyValueResultCallbackListener != null) {
            onKeyValueResultCallbackListener.onCallback(source, file != null ? file.getPath() : null);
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
