/*
 * Gives typed access to the three text views of act_more_info (birthday, entry time and gender)
 * and to its LinearLayoutCompat root. inflate creates the layout and hands the root to bind. bind
 * finds each text view by id and builds the object only if all three are present. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.nornelor.phoenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoreInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView birthday;

  @NonNull
  public final AppCompatTextView entryTime;

  @NonNull
  public final AppCompatTextView gender;

  public MoreInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView birthday,
      @NonNull AppCompatTextView entryTime, @NonNull AppCompatTextView gender) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.entryTime = entryTime;
    this.gender = gender;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root. A given parent only
    // lends layout params until addView attaches the root below.
    View root = inflater.inflate(R.layout.act_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order birthday, entry time, gender, and the first null one breaks to the
    // throw below with id still set to that view's id.
    missingId: {
      id = R.id.tv_birthday;
      AppCompatTextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.tv_entry_time;
      AppCompatTextView entryTime = ViewBindings.findChildViewById(rootView, id);
      if (entryTime == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      AppCompatTextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so the layout's root element must be of that type
      // or this throws ClassCastException.
      return new MoreInfoBinding((LinearLayoutCompat) rootView, birthday, entryTime, gender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
