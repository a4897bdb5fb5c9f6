/*
 * Binds the pop_message_filter_v1 layout, a LinearLayoutCompat root with two text views. inflate
 * builds the root, optionally attaches it and passes it to bind. bind fetches tv_cc_me and then
 * tv_to_be_process, returning a binding only if both exist and otherwise throwing with the first
 * missing ID's name.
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

public final class PopMessageFilterV1Binding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvCcMe;

  @NonNull
  public final AppCompatTextView tvToBeProcess;

  public PopMessageFilterV1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvCcMe, @NonNull AppCompatTextView tvToBeProcess) {
    this.rootView = rootView;
    this.tvCcMe = tvCcMe;
    this.tvToBeProcess = tvToBeProcess;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMessageFilterV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMessageFilterV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the explicit addView handles attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.pop_message_filter_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMessageFilterV1Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked before tv_to_be_process, so with both gone the exception names tv_cc_me.
      id = R.id.tv_cc_me;
      AppCompatTextView tvCcMe = ViewBindings.findChildViewById(rootView, id);
      if (tvCcMe == null) {
        break missingId;
      }

      id = R.id.tv_to_be_process;
      AppCompatTextView tvToBeProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeProcess == null) {
        break missingId;
      }

      // Both text views are non-null here; a root of another type makes the cast fail.
      return new PopMessageFilterV1Binding((LinearLayoutCompat) rootView, tvCcMe, tvToBeProcess);
    }
    // Resolves the failed ID to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
