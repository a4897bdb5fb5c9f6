/*
 * Binds the views of the act_application_center layout into typed final fields, so callers need no
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads, which
 * end in bind, or pass an already inflated view straight to bind. bind looks up each required
 * child by id. It then either returns a fully populated instance or throws, naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.google.android.material.tabs.TabLayout;
import com.nornelor.phoenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApplicationCenterBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns this same object, and bind casts the view it is
   * given to this type.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvApplication;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvSearch;

  public ApplicationCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvApplication, @NonNull StateLayout stateLayout,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.rvApplication = rvApplication;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater takes no layout parameters from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so here parent only supplies layout parameters.
    // Attaching is done separately by addView below, and when attachToParent is true, parent must
    // be non-null for that call to work.
    View root = inflater.inflate(R.layout.act_application_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block into the error code after it; only the return
    // inside the block skips that code. The lookups run in a fixed order, so if several views are
    // missing, the first in that order is the one reported.
    missingId: {
      id = R.id.rv_application;
      RecyclerView rvApplication = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvApplication == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast only after all four children were found. A root of another class
      // therefore fails here with a ClassCastException, not with the missing-id error.
      return new ApplicationCenterBinding((LinearLayoutCompat) rootView, rvApplication, stateLayout,
          tabLayout, tvSearch);
    }
    // id still holds the value set just before the failed lookup. For example, if tab_layout is
    // missing, the message carries the resource name of tab_layout, not rv_application.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
