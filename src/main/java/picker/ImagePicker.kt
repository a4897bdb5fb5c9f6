/*
 * Thin wrappers over the shared PictureHelper instance for camera and gallery. The gallery allows
 * one image unless maxSelectNum says otherwise, and results arrive as a LocalMedia list.
 */
package picker

import android.content.Context
import app.picker.PictureHelper
import com.luck.picture.lib.entity.LocalMedia

/**
 * 拍照或从相册选图（PictureHelper），压缩后交给 callback；isCrop 时先裁剪为正方形。
 */
object ImagePicker {
    fun takePhoto(context: Context, isCrop: Boolean = false, callback: (List<LocalMedia>) -> Unit) =
        PictureHelper.instance.openCamera2(context, true, isCrop, callback, {})

    fun pickFromGallery(context: Context, maxSelectNum: Int = 1, isCrop: Boolean = false, callback: (List<LocalMedia>) -> Unit) =
        PictureHelper.instance.openGallery2(context, maxSelectNum, true, isCrop, callback, {})
}
