/*
 * Maps the fragment_message layout to typed fields: two image views, a PageRefreshLayout and a
 * RecyclerView under a LinearLayoutCompat root. inflate creates the tree and delegates to bind,
 * which looks up the four children by ID. If all are present, bind returns a binding; otherwise it
 * throws naming the first absent ID. The same bind call serves roots inflated by other code.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.nornelor.phoenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMessage;

  public FragmentMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivContact,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rvMessage) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivContact = ivContact;
    this.refresh = refresh;
    this.rvMessage = rvMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no container layout parameters
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the explicit addView below does the attaching and
    // needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The four lookups run in this order and stop at the first null. Missing iv_contact and
      // rv_message together yield a message about iv_contact.
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      AppCompatImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      // All four locals are non-null here; a root of a type other than LinearLayoutCompat makes
      // the cast throw.
      return new FragmentMessageBinding((LinearLayoutCompat) rootView, ivAdd, ivContact, refresh,
          rvMessage);
    }
    // The resource name of the last ID assigned before the break goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
