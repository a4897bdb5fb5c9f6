/*
 * Binds item_home_message: a root ConstraintLayout, which also fills the container field, and six
 * children found by id, one of them a plain View with no cast. inflate creates the tree and hands
 * it to bind. bind checks the children in a fixed order. It either returns an instance with every
 * field set or throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornelor.phoenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeMessageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root rather than by lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivMessageIcon;

  @NonNull
  public final AppCompatTextView tvMessageSubtitle;

  @NonNull
  public final AppCompatTextView tvMessageTitle;

  @NonNull
  public final AppCompatTextView tvRecentlyTime;

  @NonNull
  public final AppCompatTextView tvUnreadCount;

  /**
   * Kept as a plain View, so bind applies no cast and accepts a view of any class with this id.
   */
  @NonNull
  public final View vUnreadTip;

  /**
   * The parameters follow the field order, and bind passes its locals in that order. Four of them
   * are AppCompatTextView, so swapping two still compiles.
   */
  public HomeMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivMessageIcon,
      @NonNull AppCompatTextView tvMessageSubtitle, @NonNull AppCompatTextView tvMessageTitle,
      @NonNull AppCompatTextView tvRecentlyTime, @NonNull AppCompatTextView tvUnreadCount,
      @NonNull View vUnreadTip) {
    this.rootView = rootView;
    this.container = container;
    this.ivMessageIcon = ivMessageIcon;
    this.tvMessageSubtitle = tvMessageSubtitle;
    this.tvMessageTitle = tvMessageTitle;
    this.tvRecentlyTime = tvRecentlyTime;
    this.tvUnreadCount = tvUnreadCount;
    this.vUnreadTip = vUnreadTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout parameters. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is cast before any lookup. A root of the wrong class therefore fails here with a
      // ClassCastException before any child is checked. This step sets no id and cannot lead to
      // the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_message_icon;
      // Each found view is cast to its field's class. A view with this id but another class fails
      // with a ClassCastException rather than the missing-id error.
      AppCompatImageView ivMessageIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.tv_message_subtitle;
      AppCompatTextView tvMessageSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      AppCompatTextView tvMessageTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_recently_time;
      AppCompatTextView tvRecentlyTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyTime == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      AppCompatTextView tvUnreadCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.v_unread_tip;
      // No cast here, so the only failure for this view is a missing id.
      View vUnreadTip = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadTip == null) {
        break missingId;
      }

      // The root was already cast into container above, so this second cast of the same object
      // cannot fail.
      return new HomeMessageItemBinding((ConstraintLayout) rootView, container, ivMessageIcon,
          tvMessageSubtitle, tvMessageTitle, tvRecentlyTime, tvUnreadCount, vUnreadTip);
    }
    // id holds the last id tried. For example, if only v_unread_tip is missing, all five earlier
    // lookups pass and the message names v_unread_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
