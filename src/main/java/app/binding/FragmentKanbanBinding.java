/*
 * Binds the fragment_kanban layout: a LinearLayoutCompat root containing a reload image, a
 * StateLayout and a WebKit view. Both inflate methods funnel into bind, which resolves the three
 * children by ID in order. bind either returns a binding with all three non-null or throws naming
 * the first missing ID. Callers hold the binding and reach the views through its final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.drake.statelayout.StateLayout;
import com.nornelor.phoenix.R;
import com.nornelor.phoenix.common.webview.WebKit;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentKanbanBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivReload;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final WebKit webview;

  public FragmentKanbanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivReload, @NonNull StateLayout state, @NonNull WebKit webview) {
    this.rootView = rootView;
    this.ivReload = ivReload;
    this.state = state;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKanbanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added to parent only when attachToParent is true; a
    // null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_kanban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanbanBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for diagnostics. If iv_reload, state and webview were all absent, only
      // iv_reload would appear in the message.
      id = R.id.iv_reload;
      AppCompatImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.webview;
      WebKit webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must be a LinearLayoutCompat for the
      // cast to succeed.
      return new FragmentKanbanBinding((LinearLayoutCompat) rootView, ivReload, state, webview);
    }
    // Translates the failed ID into its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
