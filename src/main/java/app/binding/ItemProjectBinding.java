/*
 * Binds the item_project layout, a LinearLayoutCompat root with two text views. inflate builds and
 * optionally attaches the root, then calls bind. bind looks up the build-status text first and the
 * project-name text second, returning a binding only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.nornelor.phoenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProjectBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvBuildStatus;

  @NonNull
  public final AppCompatTextView tvProjectName;

  public ItemProjectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvBuildStatus, @NonNull AppCompatTextView tvProjectName) {
    this.rootView = rootView;
    this.tvBuildStatus = tvBuildStatus;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it
    // explicitly after inflation.
    View root = inflater.inflate(R.layout.item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If both text views are missing, the exception names tv_build_status because it is checked
      // first.
      id = R.id.tv_build_status;
      AppCompatTextView tvBuildStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildStatus == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      AppCompatTextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      // Reached only with both text views found; the root must be a LinearLayoutCompat.
      return new ItemProjectBinding((LinearLayoutCompat) rootView, tvBuildStatus, tvProjectName);
    }
    // Turns the ID of the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
