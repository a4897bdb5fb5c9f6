/*
 * Gives typed access to the views of the act_setting layout, rooted in a LinearLayoutCompat. A
 * caller either inflates the layout through inflate or passes an existing root to bind. Both
 * routes reach bind, which resolves seven child views by ID, throws if any is missing, and
 * otherwise builds the object. The fields are final and set once, so the binding reflects the tree
 * as it was when bind ran.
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
import androidx.recyclerview.widget.RecyclerView;

import com.nornelor.phoenix.R;
import com.nornelor.phoenix.common.widget.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchCompat configSwitch;

  @NonNull
  public final LinearLayoutCompat llBannerSetting;

  @NonNull
  public final LinearLayoutCompat llNewMessageNotify;

  @NonNull
  public final RecyclerView rvNoticeConfig;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvChangeCorp;

  @NonNull
  public final AppCompatTextView tvLogout;

  /**
   * Assigns each reference unchanged; only bind checks that the views exist, so a direct call
   * accepts whatever it is given.
   */
  public ActSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchCompat configSwitch, @NonNull LinearLayoutCompat llBannerSetting,
      @NonNull LinearLayoutCompat llNewMessageNotify, @NonNull RecyclerView rvNoticeConfig,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvChangeCorp,
      @NonNull AppCompatTextView tvLogout) {
    this.rootView = rootView;
    this.configSwitch = configSwitch;
    this.llBannerSetting = llBannerSetting;
    this.llNewMessageNotify = llNewMessageNotify;
    this.rvNoticeConfig = rvNoticeConfig;
    this.titleBar = titleBar;
    this.tvChangeCorp = tvChangeCorp;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the root is added to the parent below when
    // requested. In that case parent must not be null.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The seven IDs are checked one at a time in this order, and the first null stops the
      // search. If config_switch and tv_logout are both absent, only config_switch is reported.
      id = R.id.config_switch;
      SwitchCompat configSwitch = ViewBindings.findChildViewById(rootView, id);
      if (configSwitch == null) {
        break missingId;
      }

      id = R.id.ll_banner_setting;
      LinearLayoutCompat llBannerSetting = ViewBindings.findChildViewById(rootView, id);
      if (llBannerSetting == null) {
        break missingId;
      }

      id = R.id.ll_new_message_notify;
      LinearLayoutCompat llNewMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (llNewMessageNotify == null) {
        break missingId;
      }

      id = R.id.rv_notice_config;
      RecyclerView rvNoticeConfig = ViewBindings.findChildViewById(rootView, id);
      if (rvNoticeConfig == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_corp;
      AppCompatTextView tvChangeCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCorp == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Runs only when every lookup returned a view; casting a root that is not a
      // LinearLayoutCompat raises ClassCastException here.
      return new ActSettingBinding((LinearLayoutCompat) rootView, configSwitch, llBannerSetting,
          llNewMessageNotify, rvNoticeConfig, titleBar, tvChangeCorp, tvLogout);
    }
    // Converts the numeric ID of the failed lookup into its resource name, so the exception text
    // shows which entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
