/*
 * Binds item_process_approval_v1, a row with a divider, an icon, and text views for details,
 * content, publish time, read status, title and type name, under a LinearLayoutCompat root. Unlike
 * ProcessApprovalItemBinding it has a read-status text view and no finish icon. inflate creates
 * the layout and passes its root to bind, which finds each child by id in order. bind builds the
 * object only if every lookup succeeds and otherwise throws a NullPointerException naming the
 * first missing id. contentLayout is the root itself, cast rather than looked up.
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

public final class ProcessApprovalV1ItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView checkDetails;

  @NonNull
  public final AppCompatTextView messageContent;

  @NonNull
  public final AppCompatTextView publishTime;

  @NonNull
  public final AppCompatTextView readStatus;

  @NonNull
  public final AppCompatTextView messageTitle;

  @NonNull
  public final AppCompatTextView typeName;

  public ProcessApprovalV1ItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View divider, @NonNull AppCompatImageView icon,
      @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatTextView checkDetails,
      @NonNull AppCompatTextView messageContent, @NonNull AppCompatTextView publishTime,
      @NonNull AppCompatTextView readStatus, @NonNull AppCompatTextView messageTitle,
      @NonNull AppCompatTextView typeName) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.checkDetails = checkDetails;
    this.messageContent = messageContent;
    this.publishTime = publishTime;
    this.readStatus = readStatus;
    this.messageTitle = messageTitle;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessApprovalV1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessApprovalV1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Because attachToRoot is false, inflate returns the row
    // root that bind expects.
    View root = inflater.inflate(R.layout.item_process_approval_v1, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessApprovalV1ItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks here to the throw below, with id still holding that lookup's id.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so contentLayout and rootView are one object, and
      // this step cannot trigger the missing-view error.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      id = R.id.tv_check_details;
      AppCompatTextView checkDetails = ViewBindings.findChildViewById(rootView, id);
      if (checkDetails == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      AppCompatTextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_publish_time;
      AppCompatTextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      // This lookup sets the row apart from the non-v1 item, and a layout without
      // tv_message_read_status fails binding here.
      id = R.id.tv_message_read_status;
      AppCompatTextView readStatus = ViewBindings.findChildViewById(rootView, id);
      if (readStatus == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      AppCompatTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_type_name;
      AppCompatTextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // Reached only once all eight looked-up children are found, with the root passed as both
      // rootView and contentLayout.
      return new ProcessApprovalV1ItemBinding((LinearLayoutCompat) rootView, divider, icon,
          contentLayout, checkDetails, messageContent, publishTime, readStatus, messageTitle,
          typeName);
    }
    // getResourceName turns the failed id into its resource name. For example, a missing
    // tv_message_title is reported after the first five lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
