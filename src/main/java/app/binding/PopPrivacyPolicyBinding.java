/*
 * Binds the pop_privacy_policy layout: two buttons and two text views under a LinearLayoutCompat
 * root. inflate creates the tree, attaches it on request and calls bind. bind finds the four
 * children by ID in a fixed order and either returns a fully populated binding or throws naming
 * the first absent ID. Callers then reach the views only through the binding's final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.nornelor.phoenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatButton btnReject;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvPolicyTitle;

  public PopPrivacyPolicyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatButton btnReject,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvPolicyTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReject = btnReject;
    this.tvDesc = tvDesc;
    this.tvPolicyTitle = tvPolicyTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters; when attaching is requested it must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.pop_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order and stop at the first miss. If btn_reject and tv_desc are
      // both absent, only btn_reject is reported.
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      AppCompatButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_policy_title;
      AppCompatTextView tvPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTitle == null) {
        break missingId;
      }

      // All four references are present here; casting a root that is not a LinearLayoutCompat
      // throws ClassCastException.
      return new PopPrivacyPolicyBinding((LinearLayoutCompat) rootView, btnOk, btnReject, tvDesc,
          tvPolicyTitle);
    }
    // id holds the ID of the lookup that failed, converted here to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
