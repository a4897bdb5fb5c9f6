/*
 * Binds the item_message_v1 layout, whose root is a LinearLayoutCompat. bind finds one image view
 * and six text views beneath the root by id. It takes container as the root itself, so the binding
 * holds rootView and container as the same object. The first absent view stops bind with a
 * NullPointerException naming it; otherwise the root and all eight references go to the
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelor.phoenix.R;

public final class MessageV1ItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivMessageCover;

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

  /**
   * Stores the given references unchecked; only bind ensures none is null.
   */
  public MessageV1ItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivMessageCover, @NonNull LinearLayoutCompat container,
      @NonNull AppCompatTextView tvMessageAttachmentsNum,
      @NonNull AppCompatTextView tvMessagePublishTime,
      @NonNull AppCompatTextView tvMessageReadStatus, @NonNull AppCompatTextView tvMessageSummary,
      @NonNull AppCompatTextView tvMessageTitle, @NonNull AppCompatTextView tvMessageTypeName) {
    this.rootView = rootView;
    this.ivMessageCover = ivMessageCover;
    this.container = container;
    this.tvMessageAttachmentsNum = tvMessageAttachmentsNum;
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
  public static MessageV1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageV1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the item's own root; when parent is given, it
    // still supplies layout params to that root.
    View root = inflater.inflate(R.layout.item_message_v1, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageV1ItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it names the lookup that failed.
      id = R.id.iv_message_cover;
      AppCompatImageView ivMessageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageCover == null) {
        break missingId;
      }

      // Not a lookup: container is rootView cast, so it is never the missing view; if
      // iv_message_cover was absent, bind has already left the block and this cast is skipped.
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

      // The second cast of the same root; both casts need a LinearLayoutCompat root.
      return new MessageV1ItemBinding((LinearLayoutCompat) rootView, ivMessageCover, container,
          tvMessageAttachmentsNum, tvMessagePublishTime, tvMessageReadStatus, tvMessageSummary,
          tvMessageTitle, tvMessageTypeName);
    }
    // Example: if the cover and the attachments count are present but tv_message_publish_time is
    // not, id holds that id and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
