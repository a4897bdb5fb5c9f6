/*
 * Binds item_process_approval, a row with a divider, a finish icon and a type icon, plus text
 * views for details, content, publish time, title and type name, under a LinearLayoutCompat root.
 * inflate creates the layout and passes its root to bind. bind finds the children by id in order
 * and builds the object only when all are present, throwing a NullPointerException naming the
 * first missing id otherwise. contentLayout is taken from the root itself rather than looked up,
 * so it and rootView refer to the same view.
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

public final class ProcessApprovalItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView finishIcon;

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
  public final AppCompatTextView messageTitle;

  @NonNull
  public final AppCompatTextView typeName;

  public ProcessApprovalItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull View divider,
      @NonNull AppCompatImageView finishIcon, @NonNull AppCompatImageView icon,
      @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatTextView checkDetails,
      @NonNull AppCompatTextView messageContent, @NonNull AppCompatTextView publishTime,
      @NonNull AppCompatTextView messageTitle, @NonNull AppCompatTextView typeName) {
    this.rootView = rootView;
    this.divider = divider;
    this.finishIcon = finishIcon;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.checkDetails = checkDetails;
    this.messageContent = messageContent;
    this.publishTime = publishTime;
    this.messageTitle = messageTitle;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessApprovalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessApprovalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the row's own root. The parent, if any, only
    // supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.item_process_approval, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessApprovalItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // A null lookup breaks out of this labeled block to the throw, with id still set to the failed
    // id.
    missingId: {
      id = R.id.divider;
      // The divider is typed as a plain View, so any view type carrying this id satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      AppCompatImageView finishIcon = ViewBindings.findChildViewById(rootView, id);
      if (finishIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No id lookup happens here: the root is cast directly, so contentLayout cannot be missing.
      // The cast fails with ClassCastException if the root is not a LinearLayoutCompat.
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

      // Reached only when the eight looked-up children are all non-null. The root fills both the
      // rootView and contentLayout arguments.
      return new ProcessApprovalItemBinding((LinearLayoutCompat) rootView, divider, finishIcon,
          icon, contentLayout, checkDetails, messageContent, publishTime, messageTitle, typeName);
    }
    // Lookups stop at the first failure, so if both iv_finish and tv_message_title are absent,
    // only iv_finish is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
