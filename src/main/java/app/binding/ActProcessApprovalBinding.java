/*
 * Holds typed references to the views of the act_process_approval layout, whose root is a
 * LinearLayoutCompat. Both inflate methods end in bind, which looks up six child views by ID and
 * hands them to the constructor, so bind is also the entry point for a root that was inflated
 * elsewhere. After construction the object never searches the view tree again; it only exposes the
 * stored references through final fields and getRoot.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.nornelor.phoenix.R;
import com.nornelor.phoenix.common.widget.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActProcessApprovalBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivFilterHeadClose;

  @NonNull
  public final LinearLayoutCompat llFilterHead;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvProcessApproval;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvFilterCondition;

  /**
   * Stores the views as given and checks nothing, so a caller that skips bind must pass views
   * taken from one inflated layout.
   */
  public ActProcessApprovalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivFilterHeadClose, @NonNull LinearLayoutCompat llFilterHead,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rvProcessApproval,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvFilterCondition) {
    this.rootView = rootView;
    this.ivFilterHeadClose = ivFilterHeadClose;
    this.llFilterHead = llFilterHead;
    this.refresh = refresh;
    this.rvProcessApproval = rvProcessApproval;
    this.titleBar = titleBar;
    this.tvFilterCondition = tvFilterCondition;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActProcessApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProcessApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout parameters for the root, and
    // attaching is done by the next step instead. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.act_process_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProcessApprovalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are absent the message names
      // the earliest. With refresh and title_bar both missing, it reports refresh.
      id = R.id.iv_filter_head_close;
      AppCompatImageView ivFilterHeadClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterHeadClose == null) {
        break missingId;
      }

      id = R.id.ll_filter_head;
      LinearLayoutCompat llFilterHead = ViewBindings.findChildViewById(rootView, id);
      if (llFilterHead == null) {
        break missingId;
      }

      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_process_approval;
      RecyclerView rvProcessApproval = ViewBindings.findChildViewById(rootView, id);
      if (rvProcessApproval == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_filter_condition;
      AppCompatTextView tvFilterCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCondition == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new ActProcessApprovalBinding((LinearLayoutCompat) rootView, ivFilterHeadClose,
          llFilterHead, refresh, rvProcessApproval, titleBar, tvFilterCondition);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
