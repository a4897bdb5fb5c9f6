/*
 * Binds act_more_organization_info: a StateLayout and RecyclerView for projects, plus text views
 * for the direct leader and the higher office, under a LinearLayoutCompat root. inflate creates
 * the layout, optionally adds it to a parent, and passes the root to bind. bind resolves the four
 * children by id in order and constructs the object only once all of them are found. A missing
 * child stops binding with a NullPointerException that carries the resource name of the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.nornelor.phoenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoreOrganizationInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final StateLayout projectState;

  @NonNull
  public final RecyclerView rvProject;

  @NonNull
  public final AppCompatTextView directLeader;

  @NonNull
  public final AppCompatTextView higherOffice;

  public MoreOrganizationInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StateLayout projectState, @NonNull RecyclerView rvProject,
      @NonNull AppCompatTextView directLeader, @NonNull AppCompatTextView higherOffice) {
    this.rootView = rootView;
    this.projectState = projectState;
    this.rvProject = rvProject;
    this.directLeader = directLeader;
    this.higherOffice = higherOffice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreOrganizationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreOrganizationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot stays false so the result is the
    // layout root, which bind needs.
    View root = inflater.inflate(R.layout.act_more_organization_info, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreOrganizationInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, with id left
    // holding the failed id.
    missingId: {
      id = R.id.project_state;
      StateLayout projectState = ViewBindings.findChildViewById(rootView, id);
      if (projectState == null) {
        break missingId;
      }

      id = R.id.rv_project;
      RecyclerView rvProject = ViewBindings.findChildViewById(rootView, id);
      if (rvProject == null) {
        break missingId;
      }

      id = R.id.tv_direct_leader;
      AppCompatTextView directLeader = ViewBindings.findChildViewById(rootView, id);
      if (directLeader == null) {
        break missingId;
      }

      id = R.id.tv_higher_office;
      AppCompatTextView higherOffice = ViewBindings.findChildViewById(rootView, id);
      if (higherOffice == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null. The cast requires the root to be a
      // LinearLayoutCompat.
      return new MoreOrganizationInfoBinding((LinearLayoutCompat) rootView, projectState,
          rvProject, directLeader, higherOffice);
    }
    // getResourceName converts the numeric id into its full resource name so the error message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
