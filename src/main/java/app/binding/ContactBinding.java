/*
 * Wraps the act_contact layout: a root LinearLayoutCompat and seven children found by id in bind,
 * namely one image view, a StateLayout, a TitleBar and four text views. inflate creates the tree
 * and always finishes in bind, so both routes share the same checks. bind returns only after every
 * child has been found and cast. Otherwise it throws, naming the first missing id.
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

import com.drake.statelayout.StateLayout;
import com.nornelor.phoenix.R;
import com.nornelor.phoenix.common.widget.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivOrganizationLogo;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * This is one of four AppCompatTextView fields. Only the id used in each lookup ties a field to
   * its view, so exchanging two ids in bind would compile and run while filling the wrong views.
   */
  @NonNull
  public final AppCompatTextView tvDirectDepartment;

  @NonNull
  public final AppCompatTextView tvOrganization;

  @NonNull
  public final AppCompatTextView tvOrganizationalName;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * The parameters follow the field order, and bind passes its locals in the same order. Most
   * parameters share one type, so reordering one list without the other still compiles.
   */
  public ContactBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivOrganizationLogo, @NonNull StateLayout stateLayout,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvDirectDepartment,
      @NonNull AppCompatTextView tvOrganization, @NonNull AppCompatTextView tvOrganizationalName,
      @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.ivOrganizationLogo = ivOrganizationLogo;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvDirectDepartment = tvDirectDepartment;
    this.tvOrganization = tvOrganization;
    this.tvOrganizationalName = tvOrganizationalName;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; parent only provides layout parameters. If attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.act_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The seven lookups run in the order of the checks below. The first null breaks to the throw
    // after the block, and later lookups are skipped.
    missingId: {
      id = R.id.iv_organization_logo;
      // Each result is cast to the field's class. A view with the right id but another class fails
      // with a ClassCastException, not with the missing-id error.
      AppCompatImageView ivOrganizationLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOrganizationLogo == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_direct_department;
      AppCompatTextView tvDirectDepartment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDirectDepartment == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      AppCompatTextView tvOrganization = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_organizational_name;
      AppCompatTextView tvOrganizationalName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationalName == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A root of another class fails at this
      // point.
      return new ContactBinding((LinearLayoutCompat) rootView, ivOrganizationLogo, stateLayout,
          titleBar, tvDirectDepartment, tvOrganization, tvOrganizationalName, tvSearch);
    }
    // id names the lookup that failed. For example, if tv_organization is missing, the message
    // gives tv_organization even though four lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
