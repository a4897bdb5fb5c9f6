// Stand-in for the camera device, which this host doesn't have (androidx.camera's camera-testing
// is not served here): a back and a front camera that CameraX binds its use cases to. Zoom, focus
// and flash act on the stand-in's state; a still capture gives a plain grey JPEG frame to
// ImageCapture's reader, tagged for the request and, as a device's camera does, with the rotation
// the request asks for (the sensor's, 90 degrees, relative to the target) in its EXIF; CameraX then
// saves it as it would a real one.
// The manifest names StandInCameraConfig as CameraX's default configuration.
package camera.standin

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.CameraOrientationUtil
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.ImmutableZoomState
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.nio.ByteBuffer
import java.util.concurrent.Executor

class StandInCameraConfig : CameraXConfig.Provider {
    override fun getCameraXConfig(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> Factory() }
        .setDeviceSurfaceManagerProvider { _, _, _ -> SurfaceManager() }
        .setUseCaseConfigFactoryProvider { ConfigFactory() }
        .build()

    private class Factory : CameraFactory {
        private val cameras = mapOf(
            "0" to StandInCamera("0", CameraSelector.LENS_FACING_BACK),
            "1" to StandInCamera("1", CameraSelector.LENS_FACING_FRONT),
        )

        override fun getCamera(cameraId: String): CameraInternal = cameras.getValue(cameraId)
        override fun getAvailableCameraIds(): Set<String> = cameras.keys
        override fun getCameraManager(): Any? = null
        override fun getCameraPresenceSource(): androidx.camera.core.impl.Observable<List<CameraIdentifier>> =
            ConstantObservable.withValue(cameras.keys.map { CameraIdentifier.create(it) })
        override fun onCameraIdsUpdated(cameraIds: List<String>) = Unit
        override fun getCameraCoordinator(): CameraCoordinator = object : CameraCoordinator {
            override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
            override fun getActiveConcurrentCameraInfos(): List<androidx.camera.core.CameraInfo> = emptyList()
            override fun setActiveConcurrentCameraInfos(infos: List<androidx.camera.core.CameraInfo>) = Unit
            override fun getPairedConcurrentCameraId(cameraId: String): String? = null
            override fun getCameraOperatingMode() = CameraCoordinator.CAMERA_OPERATING_MODE_SINGLE
            override fun setCameraOperatingMode(mode: Int) = Unit
            override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) = Unit
            override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) = Unit
            override fun shutdown() = Unit
            override fun onCamerasUpdated(cameraIds: List<String>) = Unit
        }
    }

    /** Every use case gets the size asked for, or a 4:3 frame. */
    private class SurfaceManager : CameraDeviceSurfaceManager {
        override fun transformSurfaceConfig(mode: Int, cameraId: String, format: Int, size: Size, useCase: androidx.camera.core.impl.StreamUseCase) =
            SurfaceConfig.create(SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.PREVIEW)

        override fun getSuggestedStreamSpecs(
            mode: Int, cameraId: String, existing: List<androidx.camera.core.impl.AttachedSurfaceInfo>,
            newConfigs: Map<UseCaseConfig<*>, List<Size>>, a: Boolean, b: Boolean, c: Boolean, d: Boolean,
        ) = SurfaceStreamSpecQueryResult(
            newConfigs.mapValues { (_, sizes) -> StreamSpec.builder(sizes.firstOrNull() ?: FRAME).build() },
            existing.associateWith { StreamSpec.builder(it.size).build() }, 30,
        )

        override fun onCamerasUpdated(cameraIds: List<String>) = Unit
    }

    /** Options the camera implementation gives each use case; still captures read the stand-in's frames. */
    private class ConfigFactory : UseCaseConfigFactory {
        override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int): Config =
            MutableOptionsBundle.create().apply {
                insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig())
                insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.defaultEmptyCaptureConfig())
                insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
                insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
                if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
                    insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                        androidx.camera.core.ImageReaderProxyProvider { w, h, format, depth, _ -> FrameReader(w, h, format, depth).also { readers += it } })
                }
            }
    }

    companion object {
        val FRAME = Size(1600, 1200)
        internal val readers = mutableListOf<FrameReader>()
    }
}

private class StandInCamera(private val id: String, private val lensFacing: Int) : CameraInternal {
    /**
     * open and close jump straight to OPEN or CLOSED. A device camera passes through OPENING and
     * CLOSING, which this class never reports.
     */
    private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
    private val zoom: MutableLiveData<ZoomState> = MutableLiveData(ImmutableZoomState.create(1f, 8f, 1f, 0f))
    private var currentFlashMode: Int = 2

    override fun open() = state.postValue(CameraInternal.State.OPEN)
    override fun close() = state.postValue(CameraInternal.State.CLOSED)
    override fun release(): ListenableFuture<Void> = Futures.immediateFuture(null)
    override fun getCameraState(): androidx.camera.core.impl.Observable<CameraInternal.State> = state
    override fun attachUseCases(useCases: Collection<UseCase>) = useCases.forEach { it.onCameraControlReady(); it.onSessionStart() }
    override fun detachUseCases(useCases: Collection<UseCase>) = useCases.forEach { it.onSessionStop() }
    override fun onUseCaseActive(useCase: UseCase) = Unit
    override fun onUseCaseInactive(useCase: UseCase) = Unit
    override fun onUseCaseUpdated(useCase: UseCase) = Unit
    override fun onUseCaseReset(useCase: UseCase) = Unit

    private val control = object : CameraControlInternal {
        override fun getFlashMode(): Int = currentFlashMode
        override fun setFlashMode(mode: Int) {
            currentFlashMode = mode
        }
        override fun addZslConfig(builder: SessionConfig.Builder) = Unit
        override fun clearZslConfig() = Unit
        override fun setZslDisabledByUserCaseConfig(disabled: Boolean) = Unit
        override fun isZslDisabledByByUserCaseConfig() = true
        override fun getSessionConfig(): SessionConfig = SessionConfig.defaultEmptySessionConfig()
        override fun addInteropConfig(config: Config) = Unit
        override fun clearInteropConfig() = Unit
        override fun getInteropConfig(): Config = MutableOptionsBundle.create()
        // The future completes but the torch never turns on: getTorchState always reports OFF,
        // unlike CameraX on a device, where the torch state becomes ON.
        override fun enableTorch(torch: Boolean): ListenableFuture<Void> = Futures.immediateFuture(null)
        // Focus always succeeds at once. A device camera may report that focus failed.
        override fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> =
            Futures.immediateFuture(FocusMeteringResult.create(true))
        override fun cancelFocusAndMetering(): ListenableFuture<Void> = Futures.immediateFuture(null)
        // Out-of-range ratios are clamped here, whereas CameraX on a device fails the future with
        // IllegalArgumentException. For example, with limits 1 to 8, asking for 10 gives ratio 8
        // and linear (8-1)/(8-1)=1.
        override fun setZoomRatio(ratio: Float): ListenableFuture<Void> {
            val limits = zoom.value!!
            val clamped = ratio.coerceIn(limits.minZoomRatio, limits.maxZoomRatio)
            zoom.postValue(ImmutableZoomState.create(clamped, limits.maxZoomRatio, limits.minZoomRatio, (clamped - limits.minZoomRatio) / (limits.maxZoomRatio - limits.minZoomRatio)))
            return Futures.immediateFuture(null)
        }
        // Maps linear zoom onto the ratio range without checking 0..1 first: 0.5 gives
        // 1+0.5*7=4.5, and 2 is clamped to 8.
        override fun setLinearZoom(linear: Float): ListenableFuture<Void> {
            val limits = zoom.value!!
            return setZoomRatio(limits.minZoomRatio + linear * (limits.maxZoomRatio - limits.minZoomRatio))
        }
        // Exposure compensation always answers 0, matching the (0, 0) range and the unsupported
        // flag.
        override fun setExposureCompensationIndex(value: Int): ListenableFuture<Int> = Futures.immediateFuture(0)

        /** Each request gives one frame, with the request's tags and rotation, to the capture's reader. */
        override fun submitStillCaptureRequests(configs: List<CaptureConfig>, captureMode: Int, flashType: Int): ListenableFuture<List<Void?>> {
            // Frames go only to the most recently created reader. With no reader, every request
            // still completes, but no image is produced.
            val reader = StandInCameraConfig.readers.lastOrNull()
            configs.forEach { config -> reader?.deliver(config.tagBundle, config.implementationOptions.retrieveOption(CaptureConfig.OPTION_ROTATION, 0)!!) }
            return Futures.immediateFuture(configs.map { null })
        }
    }

    private val info = object : CameraInfoInternal {
        override fun getCameraId() = id
        override fun getLensFacing(): Int = this@StandInCamera.lensFacing
        override fun getSensorRotationDegrees() = 90
        override fun getSensorRotationDegrees(relativeRotation: Int) = CameraOrientationUtil.getRelativeImageRotation(
            CameraOrientationUtil.surfaceRotationToDegrees(relativeRotation), 90, lensFacing == CameraSelector.LENS_FACING_BACK)
        override fun hasFlashUnit(): Boolean = this@StandInCamera.lensFacing == CameraSelector.LENS_FACING_BACK
        override fun getTorchState(): androidx.lifecycle.LiveData<Int> = MutableLiveData(TorchState.OFF)
        override fun getZoomState(): androidx.lifecycle.LiveData<ZoomState> = zoom
        override fun getExposureState() = object : ExposureState {
            override fun getExposureCompensationIndex() = 0
            override fun getExposureCompensationRange() = Range(0, 0)
            override fun getExposureCompensationStep() = Rational.ZERO
            override fun isExposureCompensationSupported() = false
        }
        override fun getCameraState(): androidx.lifecycle.LiveData<CameraState> = MutableLiveData(CameraState.create(CameraState.Type.OPEN))
        override fun getImplementationType() = "stand-in"
        override fun isFocusMeteringSupported(action: FocusMeteringAction) = true
        // Returns the info object itself, not platform CameraCharacteristics, so code that casts
        // this result fails.
        override fun getCameraCharacteristics(): Any = this
        override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any = this
        override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) = Unit
        override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) = Unit
        override fun getCameraQuirks() = Quirks(emptyList())
        override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
        override fun getTimebase() = Timebase.UPTIME
        override fun getSupportedOutputFormats() = setOf(android.graphics.ImageFormat.JPEG, android.graphics.ImageFormat.YUV_420_888, android.graphics.ImageFormat.PRIVATE)
        override fun getSupportedResolutions(format: Int) = listOf(StandInCameraConfig.FRAME)
        override fun getSupportedHighResolutions(format: Int) = emptyList<Size>()
        override fun getSupportedDynamicRanges() = setOf(DynamicRange.SDR)
        override fun isHighSpeedSupported() = false
        override fun getSupportedHighSpeedFrameRateRanges() = emptySet<Range<Int>>()
        override fun getSupportedHighSpeedFrameRateRangesFor(size: Size) = emptySet<Range<Int>>()
        override fun getSupportedHighSpeedResolutions() = emptyList<Size>()
        override fun getSupportedHighSpeedResolutionsFor(range: Range<Int>) = emptyList<Size>()
        override fun getSensorRect() = Rect(0, 0, StandInCameraConfig.FRAME.width, StandInCameraConfig.FRAME.height)
        override fun isPreviewStabilizationSupported() = false
        override fun isVideoStabilizationSupported() = false
    }

    override fun getCameraControlInternal(): CameraControlInternal = control
    override fun getCameraInfoInternal(): CameraInfoInternal = info
}

/** ImageCapture's reader: frames the stand-in camera gives, handed on as they arrive. */
internal class FrameReader(private val width: Int, private val height: Int, private val format: Int, private val depth: Int) : ImageReaderProxy {
    private val frames = ArrayDeque<ImageProxy>()
    private var listener: ImageReaderProxy.OnImageAvailableListener? = null
    private var executor: Executor? = null
    private val surface = Surface(SurfaceTexture(0))

    fun deliver(tags: TagBundle, rotation: Int) {
        val file = java.io.File.createTempFile("stand-in-frame", ".jpg")
        file.outputStream().use { out ->
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
        ExifInterface(file).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
            rotate(rotation)
            saveAttributes()
        }
        val jpeg = file.readBytes().also { file.delete() }
        synchronized(frames) { frames.addLast(Frame(width, height, format, jpeg, tags, rotation)) }
        val l = listener ?: return
        (executor ?: Executor { it.run() }).execute { l.onImageAvailable(this) }
    }

    /**
     * Older queued frames are dropped without being closed, since closing a frame here does
     * nothing.
     */
    override fun acquireLatestImage(): ImageProxy? = synchronized(frames) { frames.lastOrNull().also { frames.clear() } }
    override fun acquireNextImage(): ImageProxy? = synchronized(frames) { frames.removeFirstOrNull() }
    override fun close() = Unit
    override fun getHeight() = height
    override fun getWidth() = width
    override fun getImageFormat() = format
    override fun getMaxImages() = depth
    override fun getSurface(): Surface = surface
    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
        this.listener = listener
        this.executor = executor
    }
    override fun clearOnImageAvailableListener() {
        listener = null
    }
}

/** One JPEG frame. */
private class Frame(private val width: Int, private val height: Int, private val format: Int, jpeg: ByteArray, private val tags: TagBundle, private val rotation: Int) : ImageProxy {
    private var crop = Rect(0, 0, width, height)
    private val plane = object : ImageProxy.PlaneProxy {
        private val buffer = ByteBuffer.wrap(jpeg)
        override fun getRowStride() = 0
        override fun getPixelStride() = 0
        override fun getBuffer(): ByteBuffer = buffer
    }
    private val frameInfo = object : ImageInfo {
        override fun getTagBundle() = tags
        // Reports the time of each call rather than a fixed capture time, so two reads of one
        // frame differ.
        override fun getTimestamp() = System.nanoTime()
        override fun getRotationDegrees() = rotation
        override fun getSensorToBufferTransformMatrix() = Matrix()
        // Adds no EXIF fields. The frame's rotation exists only in the JPEG's own EXIF and in
        // getRotationDegrees.
        override fun populateExifData(builder: ExifData.Builder) = Unit
    }

    override fun close() = Unit
    override fun getCropRect() = crop
    override fun setCropRect(rect: Rect?) {
        crop = rect ?: Rect(0, 0, width, height)
    }
    override fun getFormat() = format
    override fun getHeight() = height
    override fun getWidth() = width
    override fun getPlanes() = arrayOf(plane)
    override fun getImageInfo(): ImageInfo = frameInfo
    /**
     * There is no platform Image behind a frame: only the JPEG bytes in the single plane.
     */
    override fun getImage(): android.media.Image? = null
}
