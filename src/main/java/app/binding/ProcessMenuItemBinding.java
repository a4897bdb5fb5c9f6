/*
 * Binds item_process_menu, a LinearLayoutCompat row holding a process icon and a process name.
 * inflate creates the layout and passes its root to bind. bind casts the root to serve as
 * contentLayout, then looks up the icon and the name by id, building the object only when both
 * exist. A missing child throws a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.nornelor.phoenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProcessMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatImageView processIcon;

  @NonNull
  public final AppCompatTextView processName;

  public ProcessMenuItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatImageView processIcon,
      @NonNull AppCompatTextView processName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.processIcon = processIcon;
    this.processName = processName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root is returned unplaced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the row root, not the parent. Attaching, when asked,
    // happens through addView below.
    View root = inflater.inflate(R.layout.item_process_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessMenuItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // contentLayout is the root itself, obtained by cast with no id lookup, so only the icon and
      // name lookups can break to the throw.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      id = R.id.iv_process_icon;
      AppCompatImageView processIcon = ViewBindings.findChildViewById(rootView, id);
      if (processIcon == null) {
        break missingId;
      }

      id = R.id.tv_process_name;
      AppCompatTextView processName = ViewBindings.findChildViewById(rootView, id);
      if (processName == null) {
        break missingId;
      }

      // The root is passed as both rootView and contentLayout.
      return new ProcessMenuItemBinding((LinearLayoutCompat) rootView, contentLayout, processIcon,
          processName);
    }
    // The first failed lookup decides the message, so a row missing both children reports
    // iv_process_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
