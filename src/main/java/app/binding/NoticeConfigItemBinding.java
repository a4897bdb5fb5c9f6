/*
 * Binds the item_notice_config layout: a LinearLayoutCompat root with a SwitchCompat and a text
 * view beneath it. inflate builds the item and calls bind, which finds both views by id and throws
 * naming the first that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelor.phoenix.R;

public final class NoticeConfigItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchCompat configSwitch;

  @NonNull
  public final AppCompatTextView tvNoticeName;

  public NoticeConfigItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchCompat configSwitch, @NonNull AppCompatTextView tvNoticeName) {
    this.rootView = rootView;
    this.configSwitch = configSwitch;
    this.tvNoticeName = tvNoticeName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the item root; addView attaches it only on request,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_notice_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeConfigItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // config_switch is checked first, so if both views are missing the message names
      // config_switch.
      id = R.id.config_switch;
      SwitchCompat configSwitch = ViewBindings.findChildViewById(rootView, id);
      if (configSwitch == null) {
        break missingId;
      }

      id = R.id.tv_notice_name;
      AppCompatTextView tvNoticeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new NoticeConfigItemBinding((LinearLayoutCompat) rootView, configSwitch, tvNoticeName);
    }
    // Example: a layout whose switch exists but whose tv_notice_name does not leaves id at
    // R.id.tv_notice_name, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
