/*
 * Binds the act_test layout, whose root is a ConstraintLayout holding a Watermark view and a
 * LinearLayoutCompat container. inflate builds the root and optionally attaches it, then bind
 * looks up both children by ID and passes them to the constructor. If either lookup fails, bind
 * throws with that ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelor.phoenix.R;
import com.nornelor.phoenix.camera.widget.Watermark;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Watermark llWatermark;

  @NonNull
  public final LinearLayoutCompat llWatermarkContainer;

  /**
   * The parameter is named watermark but is stored in the llWatermark field.
   */
  public ActTestBinding(@NonNull ConstraintLayout rootView, @NonNull Watermark watermark,
      @NonNull LinearLayoutCompat llWatermarkContainer) {
    this.rootView = rootView;
    this.llWatermark = watermark;
    this.llWatermarkContainer = llWatermarkContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout parameters here; when attachToParent is true it must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.act_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_watermark;
      Watermark watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      id = R.id.ll_watermark_container;
      LinearLayoutCompat llWatermarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWatermarkContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, unlike most bindings here, so the layout root must
      // stay that type or this throws ClassCastException.
      return new ActTestBinding((ConstraintLayout) rootView, watermark, llWatermarkContainer);
    }
    // id identifies whichever of the two lookups failed, since each assignment precedes its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
