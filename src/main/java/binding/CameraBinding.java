/*
 * Wraps the camera layout in typed view references. inflate builds the view tree from
 * ResourceIds.cameraLayout and hands the root to bind. bind looks up the button, the camera view
 * and the bottom bar by ID and stores them in final fields. Each lookup runs only if the one
 * before it succeeded, and the first missing child ends the chain with an exception naming its ID.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.R;
import app.resources.ResourceIds;

import com.nornelor.phoenix.camera.widget.CustomCameraView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CameraBinding implements ViewBinding {
@NonNull
public final ConstraintLayout root;
@NonNull
public final AppCompatButton button;
@NonNull
public final CustomCameraView cameraView;
@NonNull
public final LinearLayoutCompat llOpenCameraContainer;
public CameraBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton button, @NonNull CustomCameraView cameraView, @NonNull LinearLayoutCompat bottomBar) {
// llOpenCameraContainer receives the view found under R.id.bottomBar.
this.root =root; this.button =button; this.cameraView =cameraView; this.llOpenCameraContainer =bottomBar; }
@Override @NonNull public ConstraintLayout getRoot() { return root; }
@NonNull
public static CameraBinding inflate(@NonNull LayoutInflater inflater){ return inflate(inflater, null, false); }
/**
 * The view is always inflated unattached and added to the parent afterwards, so when
 * attachToParent is true the parent must be non-null.
 */
@NonNull
public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){ View root=inflater.inflate(ResourceIds.cameraLayout,parent,false); if(attachToParent) parent.addView(root); return bind(root); }
@NonNull
public static CameraBinding bind(@NonNull View rootView){ int id=R.id.button;
AppCompatButton button=(AppCompatButton)ViewBindings.findChildViewById(rootView,id);
if(button!=null){ id=R.id.cameraView;
CustomCameraView cameraView=(CustomCameraView)ViewBindings.findChildViewById(rootView,id);
if(cameraView!=null){ id=R.id.bottomBar;
LinearLayoutCompat bottomBar=(LinearLayoutCompat)ViewBindings.findChildViewById(rootView,id);
if(bottomBar!=null){
return new CameraBinding((ConstraintLayout)rootView,button,cameraView,bottomBar); }
}
}
// Reached only when a lookup returned null; id still holds that lookup's ID, so the message names
// the first missing view.
throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
}
