/*
 * Binds the pop_process_approval_option layout: a LinearLayoutCompat root holding four text views
 * that bind finds by ID. Either inflate overload builds the tree and ends in bind. bind throws on
 * the first missing ID and otherwise builds the binding with all four views set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornelor.phoenix.R;

public final class ProcessApprovalOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvOnlyViewTodo;

  @NonNull
  public final AppCompatTextView tvViewAll;

  public ProcessApprovalOptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvFilter,
      @NonNull AppCompatTextView tvOnlyViewTodo, @NonNull AppCompatTextView tvViewAll) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFilter = tvFilter;
    this.tvOnlyViewTodo = tvOnlyViewTodo;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessApprovalOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessApprovalOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is pop_process_approval_option, whose name differs from this class's, so
    // search by that name when changing the layout.
    View root = inflater.inflate(R.layout.pop_process_approval_option, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessApprovalOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_only_view_todo;
      AppCompatTextView tvOnlyViewTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyViewTodo == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      AppCompatTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root of another type gives
      // ClassCastException rather than a missing-view error.
      return new ProcessApprovalOptionBinding((LinearLayoutCompat) rootView, tvCancel, tvFilter,
          tvOnlyViewTodo, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
