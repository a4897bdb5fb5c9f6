/*
 * Holds typed references to the seventeen views of the camera preview screen. They are built only
 * through bind from an already inflated root, since this class offers no inflate method. bind
 * walks a fixed chain of sixteen child lookups by ID, from the preview surface through the icons,
 * bars and rotate layout to the watermark, and each lookup is guarded by the success of the one
 * before. When every lookup succeeds the constructor stores the views in final fields; the first
 * failing lookup skips the rest and the method throws with that view's resource name.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.R;

import com.nornelor.phoenix.camera.widget.DragFrameLayout;
import com.luck.lib.camerax.widget.FocusImageView;
import com.nornelor.phoenix.camera.widget.RotateLayout;
import com.nornelor.phoenix.camera.widget.Watermark;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CameraPreviewBinding implements ViewBinding {
@NonNull
public final View root;
@NonNull
public final PreviewView cameraPreviewView;
/**
 * This field holds the view found under R.id.overlay, while the PreviewView found under
 * R.id.previewView is kept in cameraPreviewView.
 */
@NonNull
public final View previewView;
@NonNull
public final DragFrameLayout dragLayout;
@NonNull
public final FocusImageView focusView;
@NonNull
public final AppCompatImageView ivFlashMode;
@NonNull
public final AppCompatImageView switchIcon;
@NonNull
public final AppCompatImageView shutterIcon;
@NonNull
public final AppCompatImageView galleryIcon;
@NonNull
public final AppCompatImageView zoomIcon;
/**
 * Holds the view found under R.id.gridIcon.
 */
@NonNull
public final AppCompatImageView ivPicturePreview;
@NonNull
public final AppCompatImageView closeIcon;
/**
 * llTopContainer, llBottomContainer and llCancelConfirm receive the views found under R.id.topBar,
 * R.id.previewBottomBar and R.id.controlsBar respectively.
 */
@NonNull
public final ConstraintLayout llTopContainer;
@NonNull
public final ConstraintLayout llBottomContainer;
@NonNull
public final LinearLayoutCompat llCancelConfirm;
@NonNull
public final RotateLayout rotateLayout;
@NonNull
public final Watermark watermark;
/**
 * Parameters arrive in bind's lookup order, and several are stored under other field names; for
 * example, overlay goes to previewView and gridIcon goes to ivPicturePreview.
 */
public CameraPreviewBinding(@NonNull View root, @NonNull PreviewView previewView, @NonNull View overlay, @NonNull DragFrameLayout dragLayout, @NonNull FocusImageView focusView, @NonNull AppCompatImageView flashIcon, @NonNull AppCompatImageView switchIcon, @NonNull AppCompatImageView shutterIcon, @NonNull AppCompatImageView galleryIcon, @NonNull AppCompatImageView zoomIcon, @NonNull AppCompatImageView gridIcon, @NonNull AppCompatImageView closeIcon, @NonNull ConstraintLayout topBar, @NonNull ConstraintLayout bottomBar, @NonNull LinearLayoutCompat controlsBar, @NonNull RotateLayout rotateLayout, @NonNull Watermark watermark) {
this.root =root; this.cameraPreviewView =previewView; this.previewView =overlay; this.dragLayout =dragLayout; this.focusView =focusView; this.ivFlashMode =flashIcon; this.switchIcon =switchIcon; this.shutterIcon =shutterIcon; this.galleryIcon =galleryIcon; this.zoomIcon =zoomIcon; this.ivPicturePreview =gridIcon; this.closeIcon =closeIcon; this.llTopContainer =topBar; this.llBottomContainer =bottomBar; this.llCancelConfirm =controlsBar; this.rotateLayout =rotateLayout; this.watermark =watermark; }
@Override @NonNull public View getRoot() { return root; }

@NonNull
public static CameraPreviewBinding bind(@NonNull View rootView){ int id=R.id.previewView;
PreviewView previewView=(PreviewView)ViewBindings.findChildViewById(rootView,id);
if(previewView!=null){ id=R.id.overlay;
// overlay is kept as a plain View, so no cast is applied and any view type under that ID is
// accepted.
View overlay=ViewBindings.findChildViewById(rootView,id);
if(overlay!=null){ id=R.id.dragLayout;
DragFrameLayout dragLayout=(DragFrameLayout)ViewBindings.findChildViewById(rootView,id);
if(dragLayout!=null){ id=R.id.focusView;
FocusImageView focusView=(FocusImageView)ViewBindings.findChildViewById(rootView,id);
if(focusView!=null){ id=R.id.flashIcon;
AppCompatImageView flashIcon=(AppCompatImageView)ViewBindings.findChildViewById(rootView,id);
if(flashIcon!=null){ id=R.id.switchIcon;
AppCompatImageView switchIcon=(AppCompatImageView)ViewBindings.findChildViewById(rootView,id);
if(switchIcon!=null){ id=R.id.shutterIcon;
AppCompatImageView shutterIcon=(AppCompatImageView)ViewBindings.findChildViewById(rootView,id);
if(shutterIcon!=null){ id=R.id.galleryIcon;
AppCompatImageView galleryIcon=(AppCompatImageView)ViewBindings.findChildViewById(rootView,id);
if(galleryIcon!=null){ id=R.id.zoomIcon;
AppCompatImageView zoomIcon=(AppCompatImageView)ViewBindings.findChildViewById(rootView,id);
if(zoomIcon!=null){ id=R.id.gridIcon;
AppCompatImageView gridIcon=(AppCompatImageView)ViewBindings.findChildViewById(rootView,id);
if(gridIcon!=null){ id=R.id.closeIcon;
AppCompatImageView closeIcon=(AppCompatImageView)ViewBindings.findChildViewById(rootView,id);
if(closeIcon!=null){ id=R.id.topBar;
ConstraintLayout topBar=(ConstraintLayout)ViewBindings.findChildViewById(rootView,id);
// The bottom bar is looked up under R.id.previewBottomBar, not R.id.bottomBar.
if(topBar!=null){ id=R.id.previewBottomBar;
ConstraintLayout bottomBar=(ConstraintLayout)ViewBindings.findChildViewById(rootView,id);
if(bottomBar!=null){ id=R.id.controlsBar;
LinearLayoutCompat controlsBar=(LinearLayoutCompat)ViewBindings.findChildViewById(rootView,id);
if(controlsBar!=null){ id=R.id.rotateLayout;
RotateLayout rotateLayout=(RotateLayout)ViewBindings.findChildViewById(rootView,id);
if(rotateLayout!=null){ id=R.id.watermark;
Watermark watermark=(Watermark)ViewBindings.findChildViewById(rootView,id);
if(watermark!=null){
// Only reached when all sixteen lookups returned non-null views.
return new CameraPreviewBinding(rootView,previewView,overlay,dragLayout,focusView,flashIcon,switchIcon,shutterIcon,galleryIcon,zoomIcon,gridIcon,closeIcon,topBar,bottomBar,controlsBar,rotateLayout,watermark); }
}
}
}
}
}
}
}
}
}
}
}
}
}
}
}
// Reached from any failed lookup in the chain; getResourceName turns the stored id into a readable
// name for the message.
throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
}
