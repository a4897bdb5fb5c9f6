/*
 * A CameraX camera screen with a live watermark. It binds preview, still capture and image
 * analysis to the hosting lifecycle, and supports flash and lens toggles, tap to focus and zoom by
 * double tap or pinch. The host calls initialize, which starts the orientation monitor and fetches
 * the camera provider asynchronously before startCamera binds. A shot is saved to a cache file;
 * CaptureResultCallback then rotates it, draws the scaled watermark, rewrites the file and shows
 * it. The rotation field and the use cases' target rotation are kept in step by display and
 * orientation callbacks; release undoes the registrations made in initView and initialize.
 */
package com.nornelor.phoenix.camera.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.net.Uri
import android.provider.Settings
import android.util.AttributeSet
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.ZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import cn.dordano.base.popup.showConfirmPop
import coil.dispose
import coil.load
import com.amap.api.location.AMapLocation
import com.google.common.util.concurrent.ListenableFuture
import com.luck.lib.camerax.listener.CameraXPreviewViewTouchListener
import binding.CameraPreviewBinding as CustomCameraBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.LocationPermissionHelper
import app.log.LogUtils
import me.jessyan.autosize.utils.ScreenUtils
import org.joda.time.LocalDateTime
import resources.R
import com.luck.lib.camerax.listener.CameraXOrientationEventListener
import app.core.ActivityStack
import ui.doClick
import ui.dp
import ui.hide
import ext.toast
import ui.toggleSelected
import ui.show
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * startCamera casts context to LifecycleOwner, so the view must be inflated with a context that is
 * one; otherwise the cast throws inside startCamera's try and nothing is bound.
 */
class CustomCameraView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
    , CameraXOrientationEventListener.OnOrientationChangedListener {
    /**
     * Reference ratios compared against by calculateAspectRatio, always long side over short side.
     */
    companion object {
        // 屏幕纵横比
        private const val ASPECT_RATIO_4_3 = 4.0 / 3.0
        private const val ASPECT_RATIO_16_9 = 16.0 / 9.0

    }

    private lateinit var binding: CustomCameraBinding
    private var activity: Activity? = null
    private var orientationMonitor: CameraXOrientationEventListener? = null
    /**
     * Temp file of the current shot: takePicture writes it, CaptureResultCallback overwrites it
     * with the watermarked JPEG, resetCapture deletes it, and confirm passes its path to the host.
     */
    private var cameraFile: File? = null
    /**
     * A Surface.ROTATION_* value, written by the post in initView, by DisplayChangeListener and by
     * onOrientationChanged, and read when use cases are built.
     */
    private var rotation = 0
    private var cancelListener: (() -> Unit)? = null
    private var confirmListener: ((String?) -> Unit)? = null
    private var hasLocation = false
    private var cameraProvider: ProcessCameraProvider? = null
    private var cameraInfo: CameraInfo? = null
    private var cameraControl: CameraControl? = null
    /**
     * Stays -1 until the preview's display is read after attachment, so onDisplayChanged matches
     * no display before then.
     */
    private var displayId: Int = -1
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    private lateinit var displayManager: DisplayManager
    private lateinit var displayListener: DisplayChangeListener
    private lateinit var mainExecutor: Executor
    private var captureStage = 1
    /**
     * Watermark refresh period: 1 s until the clock reaches second zero, then 60 s for the rest of
     * the loop.
     */
    private var updateIntervalMillis = 1000L
    init {
        initView()
    }

    //设置 闪光灯模式
    private fun setFlashMode(open: Boolean) {
        binding.ivFlashMode.isSelected = open
        if (open) {
            imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON
        } else {
            imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
        }
    }

    // 设置摄像头朝向，前置摄像头时关闭并禁用闪光灯
    private fun setLensFacing(lensFacing:Int) {
        if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            binding.ivFlashMode.isSelected = false
        }
        binding.ivFlashMode.isEnabled = lensFacing == CameraSelector.LENS_FACING_BACK
        this.lensFacing = lensFacing
    }

    /**
     *  检测最接近的纵横比
     * */
    fun calculateAspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - ASPECT_RATIO_4_3) <= abs(previewRatio - ASPECT_RATIO_16_9)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }


    /**
     * startCamera 函数负责初始化相机的各种配置，并将其绑定到生命周期等操作。
     * */
    fun startCamera(){
        try {
        calculateAspectRatio(ScreenUtils.getScreenSize(context)[0], ScreenUtils.getScreenSize(context)[1])

        // 按当前镜头朝向选择摄像头
        val newCameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        //预览
        val preview = Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setTargetRotation(rotation)
            .build()

        //拍照
        createImageCapture()

        //图像分析
        imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setTargetRotation(rotation)
            .build()

        // Use cases from the previous bind must be released before the new set is bound;
        // switchCamera and onConfigurationChanged rely on this to change cameras.
        cameraProvider?.unbindAll()
        val camera = cameraProvider?.bindToLifecycle(context as LifecycleOwner, newCameraSelector, preview,imageCapture,imageAnalysis)
        // The surface provider is attached to the freshly built Preview. Without this the bound
        // preview would render nowhere.
        preview.setSurfaceProvider(binding.cameraPreviewView.surfaceProvider) //设置相机预览回调
        //初始化闪光灯为关闭状态
        setFlashMode(false)
        cameraInfo = camera?.cameraInfo
        cameraControl = camera?.cameraControl
        //设置 previewview 触摸事件
        setupTouchListener()
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

    /**
     * Builds a latency-optimised capture use case with the current rotation. It only replaces the
     * field; binding happens in startCamera.
     */
    fun createImageCapture() {
        calculateAspectRatio(ScreenUtils.getScreenSize(context)[0], ScreenUtils.getScreenSize(context)[1])
        imageCapture = ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                        .setTargetRotation(rotation)
                        .build()
    }

    /**
     * The listener runs on mainExecutor, so mainExecutor must already be set by initView, and
     * startCamera runs on the main thread. get() does not block because the future is complete
     * when the listener fires.
     */
    fun initCameraProvider(){
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            try {
                cameraProvider = cameraProviderFuture.get()
                startCamera()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, mainExecutor)
    }


    /**
     * renderWatermark 函数将水印视图绘制为 Bitmap，密度与原始照片一致，并缩放到指定的宽高。
     * */
    fun renderWatermark(photoBitmap: Bitmap, scaleWidth: Float, scaleHeight: Float): Bitmap {
        val watermarkBitmap = Bitmap.createBitmap(
            binding.watermark.width, binding.watermark.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(watermarkBitmap)
        binding.watermark.draw(canvas)
        watermarkBitmap.density = photoBitmap.density
        return Bitmap.createScaledBitmap(watermarkBitmap, scaleWidth.toInt(), scaleHeight.toInt(), true)
    }

    /**
     * 删除文件
     * */
    fun deleteFile(filePath:String) {
        try {
            val file = File(filePath)
            // 判断文件是否存在
            if (file.exists()) {
                file.delete() // 删除文件
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * formatWeekday 函数用于将星期几的整型值转换成汉字。
     * */
    fun formatWeekday(localDateTime: LocalDateTime): String {
        return "周" + when (localDateTime.dayOfWeek) {
            1 -> "一"
            2 -> "二"
            3 -> "三"
            4 -> "四"
            5 -> "五"
            6 -> "六"
            7 -> "日"
            else -> ""
        }
    }

    // 读取照片 EXIF 方向对应的旋转角度
    @Throws(FileNotFoundException::class)
    fun readExifRotation(savedUri:Uri):Float {
        val input = context.contentResolver.openInputStream(savedUri)
        val exif: ExifInterface? = input?.use { ExifInterface(it) }
        val attribute: Int = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) ?: ExifInterface.ORIENTATION_NORMAL
        var rotationDegrees = 0f
        when (attribute) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotationDegrees = 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> rotationDegrees = 180f
            ExifInterface.ORIENTATION_TRANSPOSE -> rotationDegrees = 90f
            ExifInterface.ORIENTATION_TRANSVERSE -> rotationDegrees = -90f
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> rotationDegrees = 0f
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> rotationDegrees = 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> rotationDegrees = 270f
            ExifInterface.ORIENTATION_NORMAL -> rotationDegrees = 0f
            ExifInterface.ORIENTATION_UNDEFINED -> rotationDegrees = 0f
            else -> rotationDegrees = 0f
        }
        return rotationDegrees
    }
    /**
     * 设置触摸监听器
     */
    private fun setupTouchListener() {
        val zoomState = cameraInfo?.zoomState
        val listener = CameraXPreviewViewTouchListener(context)
        listener.setCustomTouchListener(CameraTouchListener(zoomState,this))
        binding.cameraPreviewView.setOnTouchListener(listener)
    }

    /**
     * The binding must be created first because every later step uses it. Display callbacks are
     * registered with a null handler, so they arrive on this thread's looper.
     */
    private fun initView() {
        // 将布局文件与视图绑定在一起
        binding = CustomCameraBinding.bind(View.inflate(context, R.layout.custom_camera, this))

        activity = ActivityStack.findActivity(context)

        // 设置背景颜色为纯黑色
        setBackgroundColor(Color.BLACK)

        // 注册显示变化监听
        displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        displayListener = DisplayChangeListener()
        displayManager.registerDisplayListener(displayListener, null)

        //获取主线程 Executor
        mainExecutor = ContextCompat.getMainExecutor(context)

        // 视图附加后读取当前显示 ID 和旋转角度
        binding.cameraPreviewView.post {
            binding.cameraPreviewView.display?.apply {
                this@CustomCameraView.displayId = displayId
                this@CustomCameraView.rotation = rotation
            }
        }

        //设置闪光灯开关
        binding.ivFlashMode.doClick {
            toggleSelected()//切换选中状态
            setFlashMode(isSelected)
        }

        //设置摄像头切换开关
        binding.switchIcon.doClick { switchCamera() }

        //点击关闭，回调取消监听
        binding.shutterIcon.doClick {
            cancelListener?.invoke()
        }

        //拍照
        binding.galleryIcon.doClick {
            var capture = imageCapture
            if(capture != null) {
                // A capture that has been dropped from the provider, for example by a failed
                // earlier bind, triggers a rebind before shooting, which shoots with the new one.
                if (cameraProvider?.isBound(capture) == false) {
                    startCamera()
                    capture = imageCapture ?: capture
                }

            // 创建输出文件以保存图像
            captureStage = 1
            val metadata = ImageCapture.Metadata().apply {
                // 前置摄像头时水平翻转保存的照片
                isReversedHorizontal = isFrontCamera()
            }
            // Each shot gets a new unique file in the cache directory, shared with the callback
            // through cameraFile.
            cameraFile = File.createTempFile("Phoenix_watermark_", ".jpg", context.cacheDir)
                val outputFileOptions = cameraFile?.let {
                    ImageCapture.OutputFileOptions.Builder(it)
                        .setMetadata(metadata)
                        .build()
                }

            // 拍照结果回调
            val callback = CaptureResultCallback(this@CustomCameraView, this, capture)
            // 在主线程上运行回调
            if (outputFileOptions != null) {
                capture.takePicture(outputFileOptions, mainExecutor, callback)
            }

        }
        }

        //重拍：删除照片并恢复拍摄界面
        binding.zoomIcon.doClick {
            resetCapture()
        }
        //确认：隐藏照片预览并回调照片路径
        binding.closeIcon.doClick {
            binding.ivPicturePreview.hide()
            binding.previewView.alpha = 0f
            confirmListener?.invoke(cameraFile?.absolutePath)
        }
    }

    /**
     * 调整水印宽度
     * */
    fun adjustWatermarkWidth() {
        val watermark = binding.watermark
        val layoutParams = watermark.layoutParams
        //布局宽度为拖拽控件面布的一半
        layoutParams.width = binding.dragLayout.width / 2
        watermark.layoutParams = layoutParams
    }

    //配置变化时重新启动相机
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        startCamera()
    }

    fun isFrontCamera():Boolean {
        return lensFacing == CameraSelector.LENS_FACING_FRONT
    }


    /** 拍照保存结果回调：旋转照片、添加水印并展示预览 */
     class CaptureResultCallback(private val view: CustomCameraView, private val shutter: AppCompatImageView,private val camera: ImageCapture) :
        ImageCapture.OnImageSavedCallback {
        /**
         * resetCapture deletes any partial file and restarts the orientation monitor stopped on
         * success.
         */
        override fun onError(exception: ImageCaptureException) {
            LogUtils.e("拍照失败")
            view.resetCapture()
            toast("拍照失败")
        }

        /**
         * The orientation monitor is stopped so the watermark layout and rotation stay fixed while
         * the result is shown; resetCapture restarts it.
         */
        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            val savedUri = outputFileResults.savedUri
            if (savedUri != null) {
                view.stopOrientationListener()
                try {
                    val imageRotation = view.readExifRotation(savedUri)
                    //进行图片处理
                    val matrix = Matrix()
                    // Bitmap.createBitmap with this matrix sizes the output to the rotated bounds;
                    // for example, 4000x3000 rotated 90 becomes 3000x4000.
                    matrix.postRotate(imageRotation)
                    // If the file cannot be decoded, decodeStream returns null and copy throws.
                    // The catch below then discards the shot.
                    val bitmap = shutter.context.contentResolver.openInputStream(savedUri).use { BitmapFactory.decodeStream(it) }
                        .copy(Bitmap.Config.ARGB_8888, true)
                    val rotateBitmap =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)

                    //为照片添加水印
                    val newBitmap = view.applyWatermarkToPhoto(rotateBitmap, camera.targetRotation)

                    //保存设置之后的照片
                    FileOutputStream(view.cameraFile).use { out ->
                        if (newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                            out.flush()
                        }
                    }

                    //加载照片到预览
                    loadBitmapIntoView(view.cameraFile)

                    //设置预览可见状态
                    animatePhotoShow()

                } catch (e: Exception) {
                    e.printStackTrace()
                    view.resetCapture()
                    toast("拍照失败")
                }
            } else {
                view.resetCapture()
                toast("拍照失败")
            }
        }

        //展示照片预览及工具栏动画
        private fun animatePhotoShow(){
            //设置显示图片
            view.binding.ivPicturePreview.show()
            view.binding.previewView.animate().alpha(1f).setDuration(220L).start()
            //隐藏顶部工具栏
            view.binding.llTopContainer.hide()
            //设置底部
            view.animateControlsIn()
        }
        
        private fun loadBitmapIntoView(cameraFile:File?){
            view.binding.ivPicturePreview.load(cameraFile)
        }
    }

    /**
     * applyWatermarkToPhoto 函数按照片与预览的尺寸比例，把水印绘制到照片上对应的位置。
     */
    fun applyWatermarkToPhoto(photoBitmap: Bitmap, targetRotation: Int): Bitmap {
        val photoWidth = photoBitmap.width
        val photoHeight = photoBitmap.height
        val previewWidth = binding.cameraPreviewView.width
        val previewHeight = binding.cameraPreviewView.height
        val watermarkWidth = binding.watermark.width
        val watermarkHeight = binding.watermark.height

        //图片的宽高和预览的宽高的比例
        val widthRatio = if (targetRotation == Surface.ROTATION_90 || targetRotation == Surface.ROTATION_270) {
            photoWidth.toFloat() / previewHeight
        } else {
            photoWidth.toFloat() / previewWidth
        }

        val heightRatio = if (targetRotation == Surface.ROTATION_90 || targetRotation == Surface.ROTATION_270) {
            photoHeight.toFloat() / previewWidth
        } else {
            photoHeight.toFloat() / previewHeight
        }

        val newWatermarkWidth = watermarkWidth * widthRatio
        val newWatermarkHeight = watermarkHeight * heightRatio

        val newWatermarkBitmap = renderWatermark(photoBitmap, newWatermarkWidth, newWatermarkHeight)

        val canvas = Canvas(photoBitmap)
        val paint = Paint().apply {
            isAntiAlias = true
        }
        val top: Int
        val left: Int

        // Converts rotateLayout's position in dragLayout into the rotated photo's frame. For
        // example, at ROTATION_180 a layout whose right edge is 400 in a 1080-wide dragLayout
        // starts 680 px from the photo's left before scaling.
        when (targetRotation) {
            Surface.ROTATION_0 -> {
                top = binding.rotateLayout.top
                left = binding.rotateLayout.left
            }
            Surface.ROTATION_90 -> {
                top = binding.dragLayout.width - binding.rotateLayout.right
                left = binding.rotateLayout.top
            }
            Surface.ROTATION_180 -> {
                top = binding.dragLayout.height - binding.rotateLayout.bottom
                left = binding.dragLayout.width - binding.rotateLayout.right
            }
            Surface.ROTATION_270 -> {
                top = binding.rotateLayout.left
                left = binding.dragLayout.height - binding.rotateLayout.bottom
            }
            else -> {
                top = binding.rotateLayout.top
                left = binding.rotateLayout.left
            }
        }

        // The 20 dp inset is added in preview pixels and then scaled together with the position.
        canvas.drawBitmap(
            newWatermarkBitmap,
            (left + 20.dp) * widthRatio,
            (top + 20.dp) * heightRatio,
            null
        )

        return photoBitmap
    }


    // 删除已拍照片并恢复拍摄界面
    fun resetCapture() {
        cameraFile?.apply {
            if (exists()) {
                deleteFile(absolutePath)
            }
        }
        resetPreviewUi()
        startOrientationListener()
    }

    /**
     * The host must call this to balance the display listener and orientation monitor
     * registrations. The watermark loop ends with its own lifecycle scope.
     */
    fun release(){
        displayManager.unregisterDisplayListener(displayListener)
        stopOrientationListener()
    }

    fun setOnCancelClickListener(block: () -> Unit) {
        cancelListener = block
    }
    fun setOnConfirmClickListener(block: (String?) -> Unit) {
        confirmListener = block
    }

    /**
     * 定时更新水印的时间，并设置位置信息
     * */
    fun setWatermark(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
            while (true) {
                val localDateTime = LocalDateTime.now()
                if (!binding.dragLayout.isDragging) {
                    binding.watermark.setCurrentTime(localDateTime.toString("HH:mm"))
                    binding.watermark.setCurrentDate(
                        localDateTime.toString("yyyy.MM.dd") +
                                "（${formatWeekday(localDateTime)}）"
                    )
                }
                // 对齐到整分钟后改为每分钟刷新一次
                if (updateIntervalMillis == 1000L) {
                    if (localDateTime.secondOfMinute == 0 || localDateTime.secondOfMinute == 60) {
                        updateIntervalMillis = 60_000L
                    }
                }
                delay(updateIntervalMillis)
                println()
            }
        }

        // 设置地址信息
        if (LocationPermissionHelper.isLocationPermissionOpened(context)) {
            adjustWatermarkWidth()
            binding.watermark.setLocation("正在获取定位")
            LocationPermissionHelper.showLocationInWatermark({ aMapLocation: AMapLocation ->
                hasLocation = true
                binding.watermark.setLocation(
                    aMapLocation.run { "${province}${city}${district}${street}${poiName}" }
                )
            })
        } else {
            binding.watermark.setLocation("无法获取位置信息")
           showConfirmPop(context, message = "打开\"定位服务\"来允许\"示例应用\"确定您的位置", cancelText = "取消", confirmText = "设置") {
                val settingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                context.startActivity(settingsIntent)
            }
        }
    }

    /**
     * dispose cancels any in-flight Coil request so a late load cannot repaint the cleared
     * preview.
     */
    private fun resetPreviewUi() {
        binding.ivPicturePreview.dispose()
        binding.ivPicturePreview.load(null)
        binding.ivPicturePreview.hide()
        binding.previewView.alpha = 0f
        binding.llTopContainer.show()
        binding.llBottomContainer.show()
        binding.llCancelConfirm.hide()
    }




    /**
     * 相机触摸监听：点击对焦，双击与双指缩放
     * */
    class CameraTouchListener(private val liveData: LiveData<*>?, private val view: CustomCameraView)
        : CameraXPreviewViewTouchListener.CustomTouchListener {
        /**
         * Only runs when the camera supports AF metering at the tapped point. A pending focus is
         * cancelled first so only the latest tap drives the focus view. Results arrive on the main
         * thread, and cancelled or failed focus is ignored.
         */
        override fun click(x: Float, y: Float) {
            val factory = view.binding.cameraPreviewView.meteringPointFactory
            // 创建一个 MeteringPoint 对象，该对象将告诉相机确定焦点的位置
            val point = factory.createPoint(x, y)
            // 创建一个 FocusMeteringAction 对象，3 秒后自动取消对焦
            val action = FocusMeteringAction.Builder(
                point,
                FocusMeteringAction.FLAG_AF
            ).setAutoCancelDuration(3L, TimeUnit.SECONDS).build()

            if (view.cameraInfo?.isFocusMeteringSupported(action) == true) {
                view.cameraControl?.cancelFocusAndMetering()
                view.binding.focusView.setDisappear(false)
                val screenSize = Point(x.toInt(), y.toInt())
                view.binding.focusView.startFocus(screenSize)
                // 将 FocusMeteringAction 对象传递给相机以开始对焦
                val future: ListenableFuture<FocusMeteringResult>? = view.cameraControl?.startFocusAndMetering(action)
                // 对焦完成后根据结果更新对焦框
                future?.addListener({
                    try {
                        val result = future.get()
                        view.binding.focusView.setDisappear(true)
                        if (result.isFocusSuccessful) {
                            view.binding.focusView.onFocusSuccess()
                        } else {
                            view.binding.focusView.onFocusFailed()
                        }
                    } catch (e: Exception) {
                        // 对焦被取消或失败时忽略
                    }
                }, view.mainExecutor)
            }
        }

        /**
         * Toggles zoom: any zoom above minimum returns to linear 0, otherwise it jumps to linear
         * 0.5, halfway through the camera's range.
         */
        override fun doubleClick(x: Float, y: Float) {
            val zoom = liveData?.value as? ZoomState ?: return
            if (zoom.zoomRatio > zoom.minZoomRatio) {
                view.cameraControl?.setLinearZoom(0f)
            } else {
                view.cameraControl?.setLinearZoom(0.5f)
            }
        }

        /**
         * Multiplies the current ratio by the pinch scale; for example, 2.0 × 1.1 requests 2.2.
         */
        override fun zoom(scale: Float) {
            val zoom = liveData?.value as? ZoomState ?: return
            val chooseRatio = zoom.zoomRatio * scale
            view.cameraControl?.setZoomRatio(chooseRatio)
        }
    }

    // 显示旋转变化时同步各用例的目标旋转角度
    inner class DisplayChangeListener:DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {
        }

        override fun onDisplayRemoved(displayId: Int) {

        }

        override fun onDisplayChanged(displayId: Int) {
            if (displayId == this@CustomCameraView.displayId) {
                rotation = binding.cameraPreviewView.display.rotation
                imageCapture?.targetRotation = binding.cameraPreviewView.display.rotation
                imageAnalysis?.targetRotation = binding.cameraPreviewView.display.rotation
            }
        }

    }

    //初始化方向监听并启动相机
    fun initialize(){
        setLensFacing(CameraSelector.LENS_FACING_BACK)
        orientationMonitor = CameraXOrientationEventListener(context,this)
        startOrientationListener()
        initCameraProvider()
    }


    //启动方向监听
    fun startOrientationListener(){
        orientationMonitor?.star()
    }

    //执行照片显示时工具栏的动画
    private fun animateControlsIn() {
        binding.llCancelConfirm.show()
        binding.zoomIcon.isClickable = false
        binding.closeIcon.isClickable = false
        binding.llBottomContainer.hide()
        val anim0 = ObjectAnimator.ofFloat(
            binding.zoomIcon, "translationX", (binding.llCancelConfirm.width / 4).toFloat(), 0f
        )
        val anim1 = ObjectAnimator.ofFloat(
            binding.closeIcon, "translationX", (-binding.llCancelConfirm.width / 4).toFloat(), 0f
        )
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(anim0, anim1)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.zoomIcon.isClickable = true
                binding.closeIcon.isClickable = true
            }
        })
        animatorSet.duration = 500
        animatorSet.start()
    }

    //停止方向监听
    fun stopOrientationListener(){
        orientationMonitor?.stop()
    }


    //方向改变的回调
    override fun onOrientationChanged(orientation: Int) {
        // ORIENTATION_UNKNOWN, typically when the device lies flat, keeps the last rotation.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return
        }
        rotation = orientation
        imageCapture?.targetRotation = orientation
        imageAnalysis?.targetRotation = orientation
        when (orientation) {
            Surface.ROTATION_0 -> {
                binding.rotateLayout.angle = 0
                binding.ivFlashMode.rotateView(0f)
            }
            Surface.ROTATION_90 -> {
                binding.rotateLayout.angle = 270
                binding.ivFlashMode.rotateView(90f)
            }
            Surface.ROTATION_180->{
                binding.rotateLayout.angle = 180
                binding.ivFlashMode.rotateView(0f)
            }
            Surface.ROTATION_270 -> {
                binding.rotateLayout.angle = 90
                binding.ivFlashMode.rotateView(-90f)
            }

        }
    }

    /**
     * Clears pending focus and the focus box before rebinding, since the old camera's metering no
     * longer applies.
     */
    fun switchCamera() {
        val lensFacingNext =
            if (this.lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT
            else CameraSelector.LENS_FACING_BACK
        setLensFacing(lensFacingNext)
        cameraControl?.cancelFocusAndMetering()
        binding.focusView.setDisappear(true)
        binding.focusView.onFocusFailed()
        startCamera()
    }

    // 旋转View
    fun View.rotateView(rotation: Float) {
        val animator = getTag(R.id.second_view_item_anim) as? ViewPropertyAnimator
        val oldRotation = getTag(R.id.third_view_item_anim) as? Float ?: 0f
        // 角度未变化时不重复执行动画
        if (rotation == oldRotation) {
            return
        }
        setTag(R.id.third_view_item_anim, rotation)
        setTag(R.id.second_view_item_anim, animator)
        animator?.cancel()
        val newAnim =
            animate().rotation(rotation).setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(RotationAnimatorListener(this, rotation))
        newAnim.start()
        setTag(R.id.second_view_item_anim, newAnim)
    }


    /**
     * 旋转动画结束时固定最终角度
     */
    class RotationAnimatorListener(
        private val view: View,
        private val rotation: Float
    ):Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        /**
         * Pins the exact target angle at the end; a cancelled animation leaves the angle where it
         * stopped.
         */
        override fun onAnimationEnd(animation: Animator) {
            view.rotation = rotation
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
