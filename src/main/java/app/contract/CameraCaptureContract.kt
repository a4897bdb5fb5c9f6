/*
 * Launches the camera screen and reads the captured photo's path from the returned intent.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.nornelor.phoenix.camera.act.WatermarkCameraAct

/**
 * 打开水印相机拍照；结果为照片路径（"bundle_name" 中的 preview_image_path），取消时为 null。
 */
class CameraCaptureContract : ActivityResultContract<Unit?, String?>() {
    /**
     * The input is ignored; every launch opens the same screen.
     */
    override fun createIntent(context: Context, input: Unit?): Intent =
        Intent(context, WatermarkCameraAct::class.java)

    /**
     * Also null when the result is OK but the bundle or the path is missing.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.getBundleExtra("bundle_name")?.getString("preview_image_path") else null
}
