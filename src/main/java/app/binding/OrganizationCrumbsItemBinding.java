/*
 * Wraps item_organization_crumbs, a layout whose root is a single AppCompatTextView. inflate
 * creates that layout and hands its root to bind. bind does no id lookups: it only checks for null
 * and casts the root.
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

/**
 * Binding for R.layout.item_organization_crumbs, whose root is itself the text view, so rootView
 * and itemCrumbs are the same object.
 */
public final class OrganizationCrumbsItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView itemCrumbs;

  public OrganizationCrumbsItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView itemCrumbs) {
    this.rootView = rootView;
    this.itemCrumbs = itemCrumbs;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationCrumbsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the returned text view has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationCrumbsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the text view itself. A given parent only
    // lends layout params until addView attaches it.
    View root = inflater.inflate(R.layout.item_organization_crumbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationCrumbsItemBinding bind(@NonNull View rootView) {
    // Throws before the cast, because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast alone checks the layout. A root of any other type throws ClassCastException instead
    // of the usual missing-view error.
    AppCompatTextView itemCrumbs = (AppCompatTextView) rootView;

    return new OrganizationCrumbsItemBinding((AppCompatTextView) rootView, itemCrumbs);
  }
}
