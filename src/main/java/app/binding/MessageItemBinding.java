/*
 * Binds item_message: a root LinearLayoutCompat and nine fields. Of these, llMessage is the root
 * itself and the other eight are children found by id. inflate creates the tree and always ends in
 * bind. bind walks the lookups in a fixed order, returning a complete instance or throwing with
 * the resource name of the first child that is missing.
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

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Kept as a plain View, so bind accepts a view of any class with this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivMessageIcon;

  /**
   * Same object as rootView. bind takes it from the root with no lookup, so it is never reported
   * missing.
   */
  @NonNull
  public final LinearLayoutCompat llMessage;

  @NonNull
  public final AppCompatTextView tvCheckDetails;

  @NonNull
  public final AppCompatTextView tvMessagePublishTime;

  @NonNull
  public final AppCompatTextView tvMessageReadStatus;

  @NonNull
  public final AppCompatTextView tvMessageSummary;

  @NonNull
  public final AppCompatTextView tvMessageTitle;

  @NonNull
  public final AppCompatTextView tvMessageTypeName;

  /**
   * The parameters follow the field order, and bind passes its locals in that order. Six share
   * AppCompatTextView, so swapping two of them still compiles.
   */
  public MessageItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivMessageIcon, @NonNull LinearLayoutCompat llMessage,
      @NonNull AppCompatTextView tvCheckDetails,
      @NonNull AppCompatTextView tvMessagePublishTime,
      @NonNull AppCompatTextView tvMessageReadStatus, @NonNull AppCompatTextView tvMessageSummary,
      @NonNull AppCompatTextView tvMessageTitle, @NonNull AppCompatTextView tvMessageTypeName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivMessageIcon = ivMessageIcon;
    this.llMessage = llMessage;
    this.tvCheckDetails = tvCheckDetails;
    this.tvMessagePublishTime = tvMessagePublishTime;
    this.tvMessageReadStatus = tvMessageReadStatus;
    this.tvMessageSummary = tvMessageSummary;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageTypeName = tvMessageTypeName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout parameters. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null check breaks to the throw after this block. The lookups after a failed one never
    // run.
    missingId: {
      id = R.id.divider;
      // No cast here, so a missing id is the only way this lookup can fail.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_message_icon;
      // A view with this id but another class fails with a ClassCastException rather than the
      // missing-id error.
      AppCompatImageView ivMessageIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      // The root is cast midway, after two lookups. If divider or the icon is missing, the
      // missing-id error comes first. Otherwise a root of the wrong class fails here before the
      // remaining lookups run.
      LinearLayoutCompat llMessage = (LinearLayoutCompat) rootView;

      id = R.id.tv_check_details;
      AppCompatTextView tvCheckDetails = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetails == null) {
        break missingId;
      }

      id = R.id.tv_message_publish_time;
      AppCompatTextView tvMessagePublishTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePublishTime == null) {
        break missingId;
      }

      id = R.id.tv_message_read_status;
      AppCompatTextView tvMessageReadStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageReadStatus == null) {
        break missingId;
      }

      id = R.id.tv_message_summary;
      AppCompatTextView tvMessageSummary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSummary == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      AppCompatTextView tvMessageTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_type_name;
      AppCompatTextView tvMessageTypeName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTypeName == null) {
        break missingId;
      }

      // The root already passed the cast into llMessage, so this second cast of the same object
      // cannot fail.
      return new MessageItemBinding((LinearLayoutCompat) rootView, divider, ivMessageIcon,
          llMessage, tvCheckDetails, tvMessagePublishTime, tvMessageReadStatus, tvMessageSummary,
          tvMessageTitle, tvMessageTypeName);
    }
    // id is left at the failed lookup. For example, if tv_message_title and tv_message_type_name
    // are both missing, the message names tv_message_title, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
