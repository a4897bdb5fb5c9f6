/*
 * Binds act_organization: RecyclerViews for contacts, departments and crumbs, a NestedScrollView,
 * a StateLayout, a TitleBar and a search text view, under a LinearLayoutCompat root. inflate
 * creates the layout, attaches it to a parent through addView if asked, and passes the root to
 * bind. bind resolves the seven children by id in a fixed order and returns a binding only when
 * all of them are found. The first absent child makes bind throw a NullPointerException that names
 * its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.nornelor.phoenix.R;
import com.nornelor.phoenix.common.widget.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrganizationBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final RecyclerView rvDepartment;

  @NonNull
  public final RecyclerView rvOrganizationCrumbs;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StateLayout organizationState;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView searchText;

  public OrganizationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvContact, @NonNull RecyclerView rvDepartment,
      @NonNull RecyclerView rvOrganizationCrumbs, @NonNull NestedScrollView scrollView,
      @NonNull StateLayout organizationState, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView searchText) {
    this.rootView = rootView;
    this.rvContact = rvContact;
    this.rvDepartment = rvDepartment;
    this.rvOrganizationCrumbs = rvOrganizationCrumbs;
    this.scrollView = scrollView;
    this.organizationState = organizationState;
    this.titleBar = titleBar;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here. Because attachToRoot is false, inflate returns the
    // layout root for bind.
    View root = inflater.inflate(R.layout.act_organization, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Every lookup below sets id first, and a null result breaks out of this labeled block to the
    // throw, so the error names exactly the view that failed.
    missingId: {
      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.rv_department;
      RecyclerView rvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (rvDepartment == null) {
        break missingId;
      }

      id = R.id.rv_organization_crumbs;
      RecyclerView rvOrganizationCrumbs = ViewBindings.findChildViewById(rootView, id);
      if (rvOrganizationCrumbs == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.state_organization;
      StateLayout organizationState = ViewBindings.findChildViewById(rootView, id);
      if (organizationState == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The root is cast to LinearLayoutCompat and
      // throws ClassCastException if the layout root is another type.
      return new OrganizationBinding((LinearLayoutCompat) rootView, rvContact, rvDepartment,
          rvOrganizationCrumbs, scrollView, organizationState, titleBar, searchText);
    }
    // getResourceName turns the id of the first failed lookup into its resource name. For example,
    // a layout without tv_search gets past the first six lookups and reports tv_search here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
