/*
 * Typed references to the views of the act_login layout, whose root is a ConstraintLayout. inflate
 * builds the tree and passes its root to bind. bind resolves nine descendant views by id and stops
 * at the first that is absent; only when all nine exist does it hand them, with the root, to the
 * constructor. Every field is final and assigned once, so a binding returned by bind or inflate
 * never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelor.phoenix.R;
import com.nornelor.phoenix.common.widget.DeleteEditText;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatCheckBox ckbAgree;

  @NonNull
  public final DeleteEditText etCode;

  @NonNull
  public final DeleteEditText etPhone;

  @NonNull
  public final LinearLayoutCompat llLoginInputContainer;

  @NonNull
  public final AppCompatTextView tvAgreeTip;

  @NonNull
  public final LinearLayoutCompat tvErrorTip;

  @NonNull
  public final AppCompatTextView tvOneKeyLogin;

  @NonNull
  public final AppCompatTextView tvSendCode;

  /**
   * Takes the views as given without any check; etCode and etPhone share one type, so swapping
   * those two arguments would still compile.
   */
  public LoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnLogin, @NonNull AppCompatCheckBox ckbAgree,
      @NonNull DeleteEditText etCode, @NonNull DeleteEditText etPhone,
      @NonNull LinearLayoutCompat llLoginInputContainer, @NonNull AppCompatTextView tvAgreeTip,
      @NonNull LinearLayoutCompat tvErrorTip, @NonNull AppCompatTextView tvOneKeyLogin,
      @NonNull AppCompatTextView tvSendCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ckbAgree = ckbAgree;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.llLoginInputContainer = llLoginInputContainer;
    this.tvAgreeTip = tvAgreeTip;
    this.tvErrorTip = tvErrorTip;
    this.tvOneKeyLogin = tvOneKeyLogin;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent only for layout
    // params, while still returning the layout root that bind expects.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing only the first one
      // in this order is reported.
      id = R.id.btn_login;
      AppCompatTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ckb_agree;
      AppCompatCheckBox ckbAgree = ViewBindings.findChildViewById(rootView, id);
      if (ckbAgree == null) {
        break missingId;
      }

      id = R.id.et_code;
      DeleteEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      DeleteEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_login_input_container;
      LinearLayoutCompat llLoginInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLoginInputContainer == null) {
        break missingId;
      }

      id = R.id.tv_agree_tip;
      AppCompatTextView tvAgreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTip == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      LinearLayoutCompat tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_one_key_login;
      AppCompatTextView tvOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      AppCompatTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Reaching here means all nine lookups succeeded; the cast still fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new LoginActivityBinding((ConstraintLayout) rootView, btnLogin, ckbAgree, etCode,
          etPhone, llLoginInputContainer, tvAgreeTip, tvErrorTip, tvOneKeyLogin, tvSendCode);
    }
    // Example: with btn_login, ckb_agree and et_code present but et_phone absent, id holds
    // R.id.et_phone, and getResourceName turns it into the full name shown in the message, such as
    // package:id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
