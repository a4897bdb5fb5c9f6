/*
 * Binds the pop_message_filter layout, a LinearLayoutCompat root holding one RecyclerView. inflate
 * creates and optionally attaches the root, then bind looks up the list by ID. bind returns a
 * binding when the list is found and otherwise throws with that ID's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelor.phoenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopMessageFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvFilterOption;

  public PopMessageFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvFilterOption) {
    this.rootView = rootView;
    this.rvFilterOption = rvFilterOption;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMessageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMessageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; with attachToParent true, the addView
    // below needs parent non-null.
    View root = inflater.inflate(R.layout.pop_message_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMessageFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required view if it is missing.
    int id;
    missingId: {
      // rv_filter_option is the only ID checked, so it is the only name the exception can report.
      id = R.id.rv_filter_option;
      RecyclerView rvFilterOption = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterOption == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws.
      return new PopMessageFilterBinding((LinearLayoutCompat) rootView, rvFilterOption);
    }
    // Looks up the resource name of rv_filter_option for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
