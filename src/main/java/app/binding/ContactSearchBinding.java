/*
 * Gives typed access to the views of the act_contact_search layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds eight descendant views by id in a fixed order and passes them, with the root, to the
 * constructor. If any lookup fails, bind throws instead of returning a partly filled object, so a
 * binding obtained through bind has every field non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.nornelor.phoenix.R;
import com.nornelor.phoenix.common.widget.DeleteEditText;
import com.nornelor.phoenix.common.widget.TitleBar;

public final class ContactSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DeleteEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final LinearLayoutCompat llHistoryTitle;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView tagHistory;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvHistoryTitle;

  /**
   * Only stores the references and checks nothing, so the non-null guarantee holds only for
   * instances built by bind.
   */
  public ContactSearchBinding(@NonNull ConstraintLayout rootView, @NonNull DeleteEditText etSearch,
      @NonNull AppCompatImageView ivClear, @NonNull LinearLayoutCompat llHistoryTitle,
      @NonNull RecyclerView rvContact, @NonNull StateLayout stateLayout,
      @NonNull RecyclerView tagHistory, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvHistoryTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llHistoryTitle = llHistoryTitle;
    this.rvContact = rvContact;
    this.stateLayout = stateLayout;
    this.tagHistory = tagHistory;
    this.titleBar = titleBar;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.act_contact_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is set before its lookup, so after a failed lookup id names exactly the view that
      // was missing.
      id = R.id.et_search;
      // Searches the descendants of rootView, not rootView itself.
      DeleteEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_history_title;
      LinearLayoutCompat llHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryTitle == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tag_history;
      RecyclerView tagHistory = ViewBindings.findChildViewById(rootView, id);
      if (tagHistory == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      AppCompatTextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // eight views were found.
      return new ContactSearchBinding((ConstraintLayout) rootView, etSearch, ivClear,
          llHistoryTitle, rvContact, stateLayout, tagHistory, titleBar, tvHistoryTitle);
    }
    // Example: if et_search is found but iv_clear is not, id still holds R.id.iv_clear, and the
    // exception message ends with its full name, of the form package:id/iv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
