/*
 * Binds the item_news_announcements layout, whose root is a LinearLayoutCompat. bind makes ten
 * lookups beneath the root, for a ConstraintLayout, two image views and seven text views, and
 * takes container from the root itself. If all ten succeed, it passes the root and eleven views to
 * the constructor. The first lookup that returns null ends bind with a NullPointerException naming
 * that view, so bind never returns a binding with a null field.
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

import com.nornelor.phoenix.R;

public final class NewsAnnouncementItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Found by lookup beneath the root, unlike container, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivMessageCover;

  @NonNull
  public final AppCompatImageView ivMessageIcon;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView tvMessageAttachmentsNum;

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

  @NonNull
  public final AppCompatTextView tvTopTag;

  /**
   * All twelve references are stored unchecked; bind is what guarantees none is null.
   */
  public NewsAnnouncementItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivMessageCover,
      @NonNull AppCompatImageView ivMessageIcon, @NonNull LinearLayoutCompat container,
      @NonNull AppCompatTextView tvMessageAttachmentsNum,
      @NonNull AppCompatTextView tvMessagePublishTime,
      @NonNull AppCompatTextView tvMessageReadStatus, @NonNull AppCompatTextView tvMessageSummary,
      @NonNull AppCompatTextView tvMessageTitle, @NonNull AppCompatTextView tvMessageTypeName,
      @NonNull AppCompatTextView tvTopTag) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivMessageCover = ivMessageCover;
    this.ivMessageIcon = ivMessageIcon;
    this.container = container;
    this.tvMessageAttachmentsNum = tvMessageAttachmentsNum;
    this.tvMessagePublishTime = tvMessagePublishTime;
    this.tvMessageReadStatus = tvMessageReadStatus;
    this.tvMessageSummary = tvMessageSummary;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageTypeName = tvMessageTypeName;
    this.tvTopTag = tvTopTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the item root rather than the parent,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.item_news_announcements, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsAnnouncementItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so the value left in id after a break identifies the
      // failed lookup.
      id = R.id.cl_container;
      // findChildViewById searches only rootView's descendants, so the root's own id could not be
      // found this way.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_message_cover;
      AppCompatImageView ivMessageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageCover == null) {
        break missingId;
      }

      id = R.id.iv_message_icon;
      AppCompatImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      // container is the root, cast rather than looked up, so it cannot be the missing view; a
      // root of another type fails this cast with ClassCastException.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.tv_message_attachments_num;
      AppCompatTextView tvMessageAttachmentsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAttachmentsNum == null) {
        break missingId;
      }

      id = R.id.tv_message_publish_time;
      AppCompatTextView tvMessagePublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePublishTime == null) {
        break missingId;
      }

      id = R.id.tv_message_read_status;
      AppCompatTextView tvMessageReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageReadStatus == null) {
        break missingId;
      }

      id = R.id.tv_message_summary;
      AppCompatTextView tvMessageSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSummary == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      AppCompatTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_type_name;
      AppCompatTextView tvMessageTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTypeName == null) {
        break missingId;
      }

      id = R.id.tv_top_tag;
      AppCompatTextView tvTopTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTag == null) {
        break missingId;
      }

      // rootView and container are passed as the same object.
      return new NewsAnnouncementItemBinding((LinearLayoutCompat) rootView, clContainer,
          ivMessageCover, ivMessageIcon, container, tvMessageAttachmentsNum, tvMessagePublishTime,
          tvMessageReadStatus, tvMessageSummary, tvMessageTitle, tvMessageTypeName, tvTopTag);
    }
    // Example: with every view up to tv_message_type_name present and tv_top_tag absent, all nine
    // earlier lookups pass, id holds R.id.tv_top_tag, and getResourceName turns it into the full
    // name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
