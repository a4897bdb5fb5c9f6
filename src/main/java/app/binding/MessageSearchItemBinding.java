/*
 * Binds the item_message_search layout, whose root is a LinearLayoutCompat. bind stores that root
 * twice, as rootView and as container, then looks up the two text views beneath it. Only those two
 * lookups can fail, and a failure throws with the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelor.phoenix.R;

public final class MessageSearchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView tvMessageSummary;

  @NonNull
  public final AppCompatTextView tvMessageTitle;

  /**
   * When built by bind, rootView and container are the same view.
   */
  public MessageSearchItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView tvMessageSummary,
      @NonNull AppCompatTextView tvMessageTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvMessageSummary = tvMessageSummary;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the item the parent's layout params while still
    // returning its own root.
    View root = inflater.inflate(R.layout.item_message_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSearchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // container is the root itself, taken by a cast rather than a lookup, because
      // findChildViewById searches only below rootView; the cast throws ClassCastException if the
      // root is another type.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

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

      return new MessageSearchItemBinding((LinearLayoutCompat) rootView, container,
          tvMessageSummary, tvMessageTitle);
    }
    // Reached only when a text view is missing; id then holds R.id.tv_message_summary or
    // R.id.tv_message_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
