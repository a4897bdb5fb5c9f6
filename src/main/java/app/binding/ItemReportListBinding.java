/*
 * Binds the item_report_list layout, whose root is a single AppCompatTextView with no children to
 * look up. bind casts that root and stores it in both fields, so inflate and bind cannot fail for
 * a missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.nornelor.phoenix.R;

import androidx.viewbinding.ViewBinding;

public final class ItemReportListBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView contentView;

  public ItemReportListBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportListBinding bind(@NonNull View rootView) {
    // Explicit guard, because the method otherwise only casts and would accept null without
    // complaint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentView is the root itself, not a child, so both fields point to one view.
    AppCompatTextView contentView = (AppCompatTextView) rootView;

    // Throws ClassCastException if the layout root is not an AppCompatTextView.
    return new ItemReportListBinding((AppCompatTextView) rootView, contentView);
  }
}
