/*
 * Gives typed access to the nine views of the act_application_search layout: a root
 * ConstraintLayout and eight children found by id. Both inflate overloads create the view tree and
 * pass it to bind, which is also the entry point for a tree inflated elsewhere. bind either
 * returns an instance with every field set or throws a NullPointerException carrying the resource
 * name of the first child it could not find. Callers therefore never receive a partly filled
 * binding.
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

import com.drake.statelayout.StateLayout;
import com.nornelor.phoenix.R;
import com.nornelor.phoenix.common.widget.DeleteEditText;
import com.nornelor.phoenix.common.widget.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApplicationSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DeleteEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final LinearLayoutCompat llHistoryTitle;

  /**
   * Two fields have the RecyclerView type, this one and tagHistory. They are told apart only by
   * the id each lookup in bind uses, so swapping those ids would still compile and run.
   */
  @NonNull
  public final RecyclerView rvApplication;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView tagHistory;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvHistoryTitle;

  public ApplicationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeleteEditText etSearch, @NonNull AppCompatImageView ivClear,
      @NonNull LinearLayoutCompat llHistoryTitle, @NonNull RecyclerView rvApplication,
      @NonNull StateLayout stateLayout, @NonNull RecyclerView tagHistory,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvHistoryTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llHistoryTitle = llHistoryTitle;
    this.rvApplication = rvApplication;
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
  public static ApplicationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only lends its layout parameters. When
    // attachToParent is true, addView attaches the root separately, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.act_application_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every null check below breaks to the throw that follows this block. Only the return at the
    // end of the block avoids it.
    missingId: {
      id = R.id.et_search;
      // Each lookup casts the result to the field's type. A view that has this id but a different
      // class fails here with a ClassCastException instead of the missing-id error.
      DeleteEditText etSearch = (DeleteEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_history_title;
      LinearLayoutCompat llHistoryTitle = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llHistoryTitle == null) {
        break missingId;
      }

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

      id = R.id.tag_history;
      RecyclerView tagHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tagHistory == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      AppCompatTextView tvHistoryTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight children were found. A root that is not a
      // ConstraintLayout fails at this point.
      return new ApplicationSearchBinding((ConstraintLayout) rootView, etSearch, ivClear,
          llHistoryTitle, rvApplication, stateLayout, tagHistory, titleBar, tvHistoryTitle);
    }
    // If et_search and title_bar were both absent, the first check breaks out and leaves id at
    // R.id.et_search. Only that name then appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
