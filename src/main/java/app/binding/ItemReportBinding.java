/*
 * Binds the item_report layout. Its LinearLayoutCompat root also serves as the container field,
 * next to an icon text view and a menu-name text view. inflate creates the root, optionally
 * attaches it and calls bind. bind casts the root, looks up the two text views by ID, and throws
 * naming the first one absent.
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

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView tvIcon;

  @NonNull
  public final AppCompatTextView tvMenuName;

  public ItemReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView tvIcon,
      @NonNull AppCompatTextView tvMenuName) {
    this.rootView = rootView;
    // container and rootView end up as the same object, because bind passes the root for both.
    this.container = container;
    this.tvIcon = tvIcon;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; attaching happens next and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // The root view doubles as the container.
    LinearLayoutCompat container = (LinearLayoutCompat) rootView;

    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // rootView has already been cast to LinearLayoutCompat above, so a root of another type throws
    // ClassCastException before any ID is checked.
    missingId: {
      id = R.id.tv_icon;
      AppCompatTextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      AppCompatTextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      // The root appears twice in this call, once cast again as rootView and once as the container
      // taken earlier.
      return new ItemReportBinding((LinearLayoutCompat) rootView, container, tvIcon, tvMenuName);
    }
    // Names the missing text view by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
