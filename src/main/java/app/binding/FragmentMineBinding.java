/*
 * Turns the inflated fragment_mine layout into one object that holds typed references to the root
 * and fifteen of its child views. Both inflate overloads build the view tree and end in bind, and
 * bind can also take a tree that was inflated elsewhere. bind looks up each child by ID in a fixed
 * order and throws on the first one it cannot find. Only when every child is present does it call
 * the constructor, so an instance never holds a missing view. The fields are public and final, so
 * callers read the views directly and do not need to search the tree again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.nornelor.phoenix.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. bind supplies it by casting the view it was given, so
   * the layout's top-level element has to be a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final LinearLayoutCompat llCheckUpdate;

  @NonNull
  public final LinearLayoutCompat llClearCache;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvCheckUpdate;

  @NonNull
  public final AppCompatTextView tvClearCache;

  @NonNull
  public final AppCompatTextView tvCurrentVersion;

  @NonNull
  public final AppCompatTextView tvDepartment;

  @NonNull
  public final AppCompatTextView tvHelpFeedback;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrivacyManager;

  @NonNull
  public final AppCompatTextView tvTotalCache;

  /**
   * Stores the arguments as given and checks none of them. The NonNull marks are not enforced at
   * run time, so bind is the path that guarantees each view was actually found.
   */
  public FragmentMineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clUserInfo, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivSettings, @NonNull LinearLayoutCompat llCheckUpdate,
      @NonNull LinearLayoutCompat llClearCache, @NonNull StateLayout stateLayout,
      @NonNull ConstraintLayout titleBar, @NonNull AppCompatTextView tvCheckUpdate,
      @NonNull AppCompatTextView tvClearCache, @NonNull AppCompatTextView tvCurrentVersion,
      @NonNull AppCompatTextView tvDepartment, @NonNull AppCompatTextView tvHelpFeedback,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPrivacyManager,
      @NonNull AppCompatTextView tvTotalCache) {
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.ivAvatar = ivAvatar;
    this.ivSettings = ivSettings;
    this.llCheckUpdate = llCheckUpdate;
    this.llClearCache = llClearCache;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvClearCache = tvClearCache;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDepartment = tvDepartment;
    this.tvHelpFeedback = tvHelpFeedback;
    this.tvName = tvName;
    this.tvPrivacyManager = tvPrivacyManager;
    this.tvTotalCache = tvTotalCache;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return the parent
    // instead of the inflated view. Here the parent only supplies layout parameters, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when control leaves the labelled block it still holds the ID of
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.cl_user_info;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view with this ID but another class throws ClassCastException here instead of being
      // reported as missing.
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        // Leaves the block at the first failed lookup and skips the rest. If both iv_avatar
        // (lookup 2) and tv_name (lookup 13 of 15) are absent, only iv_avatar is named in the
        // exception.
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayoutCompat llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayoutCompat llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      AppCompatTextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      AppCompatTextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      AppCompatTextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_department;
      AppCompatTextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_help_feedback;
      AppCompatTextView tvHelpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpFeedback == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_privacy_manager;
      AppCompatTextView tvPrivacyManager = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyManager == null) {
        break missingId;
      }

      id = R.id.tv_total_cache;
      AppCompatTextView tvTotalCache = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCache == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The root is cast last, so a wrong root
      // type shows up as ClassCastException after the children were already found.
      return new FragmentMineBinding((LinearLayoutCompat) rootView, clUserInfo, ivAvatar,
          ivSettings, llCheckUpdate, llClearCache, stateLayout, titleBar, tvCheckUpdate,
          tvClearCache, tvCurrentVersion, tvDepartment, tvHelpFeedback, tvName, tvPrivacyManager,
          tvTotalCache);
    }
    // getResourceName returns the full form, e.g. "com.nornelor.phoenix:id/tv_name", and that is
    // what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of building a partial binding, so a caller either gets every field set or no
    // instance at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
