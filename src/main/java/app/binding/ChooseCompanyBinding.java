/*
 * Holds the root LinearLayoutCompat of act_choose_company together with its RadioGroup and one
 * text view, after checking that both children exist. inflate builds the tree and delegates to
 * bind, and bind can also be called on a tree inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.nornelor.phoenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChooseCompanyBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView tvEnter;

  public ChooseCompanyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatTextView tvEnter) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.tvEnter = tvEnter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout
    // parameters. Attaching happens separately when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.act_choose_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCompanyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The two lookups run in order. The first one that returns null jumps past the return to the
    // throw.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      AppCompatTextView tvEnter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root that is not a LinearLayoutCompat fails
      // here with a ClassCastException.
      return new ChooseCompanyBinding((LinearLayoutCompat) rootView, radioGroup, tvEnter);
    }
    // id is set before each lookup. So a missing tv_enter is reported by its own resource name,
    // even though radio_group was looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
