/*
 * Binds item_group_application: a root ConstraintLayout holding a RecyclerView and a text view,
 * both found by id. inflate creates the tree and passes it to bind. bind returns a filled instance
 * or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelor.phoenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupApplicationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvApplication;

  @NonNull
  public final AppCompatTextView tvGroupName;

  public GroupApplicationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvApplication, @NonNull AppCompatTextView tvGroupName) {
    this.rootView = rootView;
    this.rvApplication = rvApplication;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupApplicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout parameters. When attachToParent is
    // true, addView attaches the root separately, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_group_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupApplicationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The two lookups run in order, and a null from either one breaks to the throw after this
    // block. Only the return skips that throw.
    missingId: {
      id = R.id.rv_application;
      RecyclerView rvApplication = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvApplication == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      // A view with this id but a class other than AppCompatTextView fails with a
      // ClassCastException here, not with the missing-id error.
      AppCompatTextView tvGroupName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root is cast only after both children were found. A root that is not a
      // ConstraintLayout fails here.
      return new GroupApplicationItemBinding((ConstraintLayout) rootView, rvApplication,
          tvGroupName);
    }
    // id still holds the id of the failed lookup. If only tv_group_name is absent, the message
    // names tv_group_name, not rv_application.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
