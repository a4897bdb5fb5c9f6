/*
 * Opens the picture selector for the gallery or the camera and wires optional cropping and
 * compression into it. Each open call builds a selection model and attaches any engines whose
 * flags are set: a square UCrop engine for crop, a Luban engine for compress. It then starts the
 * selector with an adapter that hands the chosen list to getPhoto or runs cancel. The gallery and
 * camera paths use parallel helpers. The Default variants fill in omitted arguments from a bit
 * mask.
 */
package app.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import top.zibin.luban.Luban;

public final class PictureHelper {

    /**
     * Shared instance the Default helpers and callers use to reach the non-static open methods.
     */
    public static final PictureHelper instance = new PictureHelper();

    // Fills in the default arguments selected by the bit mask.
    public static void openGallery2Default(PictureHelper pictureHelper, Context context, int maxSelectNum, boolean compress, boolean crop, Function1 getPhoto, Function0 cancel, int mask, Object marker) {
        // Example: mask 44 sets bits 4, 8 and 32, so compress becomes true, crop becomes false and
        // cancel becomes the no-op DefaultCancelAction; maxSelectNum and getPhoto are taken as
        // passed.
        if ((mask & 4) != 0) {
            compress = true;
        }
        if ((mask & 8) != 0) {
            crop = false;
        }
        if ((mask & 32) != 0) {
            cancel = DefaultCancelAction.instance;
        }
        pictureHelper.openGallery2(context, maxSelectNum, compress, crop, getPhoto, cancel);
    }

    public final void openGallery2(Context context, int maxSelectNum, boolean compress, boolean crop, Function1 getPhoto, Function0 cancel) {
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(getPhoto, "getPhoto");
        Intrinsics.checkNotNullParameter(cancel, "cancel");
        // A maxSelectNum of zero or less is raised to 1, and the in-picker camera tile is hidden.
        PictureSelectionModel selection = PictureSelector.create(context).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(maxSelectNum > 0 ? maxSelectNum : 1).isDisplayCamera(false);
        selection.isPreviewImage(true).setImageEngine(CoilImageEngine.Companion.getInstance());
        if (crop) {
            selection.setCropEngine((fragment, sourceUri, destinationUri, dataSource, requestCode) -> startCrop(fragment, sourceUri, destinationUri, dataSource, requestCode));
        }
        if (compress) {
            selection.setCompressEngine((CompressFileEngine) (compressContext, source, listener) -> compressImages(compressContext, source, listener));
        }
        // forResult starts the picker; the adapter calls getPhoto for a non-null list and cancel
        // on a cancel.
        selection.forResult(new ResultCallbackAdapter(getPhoto, cancel));
    }

    // Fills in the default arguments selected by the bit mask.
    public static void openCamera2Default(PictureHelper pictureHelper, Context context, boolean compress, boolean crop, Function1 getPhoto, Function0 cancel, int mask, Object marker) {
        // Bits here are 2, 4 and 16, not the gallery's 4, 8 and 32. For example, mask 22 gives
        // compress true, crop false and the no-op DefaultCameraCancelAction.
        if ((mask & 2) != 0) {
            compress = true;
        }
        if ((mask & 4) != 0) {
            crop = false;
        }
        if ((mask & 16) != 0) {
            cancel = DefaultCameraCancelAction.instance;
        }
        pictureHelper.openCamera2(context, compress, crop, getPhoto, cancel);
    }

    public final void openCamera2(Context context, boolean compress, boolean crop, Function1 getPhoto, Function0 cancel) {
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(getPhoto, "getPhoto");
        Intrinsics.checkNotNullParameter(cancel, "cancel");
        // On a device with no camera of any kind nothing opens, and neither getPhoto nor cancel is
        // called.
        if (context.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
            PictureSelectionCameraModel cameraModel = PictureSelector.create(context).openCamera(SelectMimeType.ofImage());
            if (compress) {
                cameraModel.setCompressEngine((CompressFileEngine) (compressContext, source, listener) -> compressCameraImages(compressContext, source, listener));
            }
            if (crop) {
                cameraModel.setCropEngine((fragment, sourceUri, destinationUri, dataSource, requestCode) -> startCameraCrop(fragment, sourceUri, destinationUri, dataSource, requestCode));
            }
            cameraModel.forResult(new CameraResultCallbackAdapter(getPhoto, cancel));
        }
    }

    public static final void compressImages(Context context, ArrayList source, OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
        Intrinsics.checkNotNullParameter(source, "source");
        // ignoreBy(100) leaves files of 100 KB or less uncompressed, and the filter passes only
        // local image paths. Each output gets a fresh CMP_ name, and results reach the listener
        // with absolute paths.
        Luban.with(context).load(source).ignoreBy(100).filter(path -> isLocalImage(path)).setRenameListener(filePath -> createCompressedFileName(filePath)).setCompressListener(new CompressCallbackAdapter(onKeyValueResultCallbackListener)).launch();
    }

    public static final String createCompressedFileName(String path) {
        String suffix;
        Intrinsics.checkNotNullParameter(path, "path");
        // Keeps the extension with its dot, so "/a/b.png" gives ".png"; with no dot ".jpg" is
        // used. A dot in a directory also counts, so "/a.b/c" gives ".b/c".
        int dotIndex = path.lastIndexOf(".");
        if (dotIndex != -1) {
            suffix = path.substring(dotIndex);
        } else {
            suffix = ".jpg";
        }
        return DateUtils.getCreateFileName("CMP_") + suffix;
    }

    public static final boolean isLocalImage(String path) {
        // True only for paths the picker recognizes as images that are not http URLs, so remote
        // files are not compressed.
        return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path);
    }

    /**
     * Crops are square only, with a 1:1 ratio and free-style resizing off. Output is JPEG at
     * quality 100, and the toolbar and status bar are white.
     */
    public static final void startCrop(Fragment fragment, Uri sourceUri, Uri destinationUri, ArrayList dataSource, int requestCode) {
        UCrop uCrop = UCrop.of(sourceUri, destinationUri, dataSource).withAspectRatio(1.0f, 1.0f);
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(Color.WHITE);
        options.setStatusBarColor(Color.WHITE);
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(false);
        // The crop is dimmed outside a circle over the square frame, with the grid shown. Hidden
        // bottom controls leave no way to change the fixed ratio.
        options.setCircleDimmedLayer(true);
        options.setShowCropGrid(true);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new CoilCropImageEngine());
        FragmentActivity activity = fragment.getActivity();
        // If the fragment has no activity, the crop is not started and no error is raised.
        if (activity != null) {
            uCrop.start(activity, fragment, requestCode);
        }
    }

    public static final void compressCameraImages(Context context, ArrayList source, OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Same pipeline as compressImages, but results are reported with File.getPath, which may
        // not be absolute.
        Luban.with(context).load(source).ignoreBy(100).filter(path -> isLocalCameraImage(path)).setRenameListener(filePath -> createCameraCompressedFileName(filePath)).setCompressListener(new CompressCallbackPathAdapter(onKeyValueResultCallbackListener)).launch();
    }

    public static final boolean isLocalCameraImage(String path) {
        return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path);
    }

    public static final String createCameraCompressedFileName(String path) {
        String suffix;
        Intrinsics.checkNotNullParameter(path, "path");
        int dotIndex = path.lastIndexOf(".");
        if (dotIndex != -1) {
            suffix = path.substring(dotIndex);
        } else {
            suffix = ".jpg";
        }
        return DateUtils.getCreateFileName("CMP_") + suffix;
    }

    /**
     * Same square JPEG crop settings as startCrop; only the preview engine differs, loading
     * through CoilCameraCropImageEngine.
     */
    public static final void startCameraCrop(Fragment fragment, Uri sourceUri, Uri destinationUri, ArrayList dataSource, int requestCode) {
        UCrop uCrop = UCrop.of(sourceUri, destinationUri, dataSource).withAspectRatio(1.0f, 1.0f);
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(Color.WHITE);
        options.setStatusBarColor(Color.WHITE);
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(false);
        options.setCircleDimmedLayer(true);
        options.setShowCropGrid(true);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new CoilCameraCropImageEngine());
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            uCrop.start(activity, fragment, requestCode);
        }
    }
}
