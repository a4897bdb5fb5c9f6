/*
 * Holds the views of the act_main layout, whose root is a LinearLayoutCompat. inflate creates the
 * tree, and bind resolves six descendants by id: one image view, four text views and a ViewPager2.
 * bind either returns a binding with all of them set or throws naming the first absent id. The
 * root itself is kept as rootView and returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.nornelor.phoenix.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvKanban;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMine;

  @NonNull
  public final AppCompatTextView tvWorkbench;

  @NonNull
  public final ViewPager2 vpMain;

  public MainActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvKanban,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvMine,
      @NonNull AppCompatTextView tvWorkbench, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvKanban = tvKanban;
    this.tvMessage = tvMessage;
    this.tvMine = tvMine;
    this.tvWorkbench = tvWorkbench;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The narrowed return type gives callers the concrete LinearLayoutCompat root without a cast.
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching happens below,
    // and only on request.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      // parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id always holds the id being looked up, so a break leaves the failing id in it.
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_kanban;
      AppCompatTextView tvKanban = ViewBindings.findChildViewById(rootView, id);
      if (tvKanban == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      AppCompatTextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_workbench;
      AppCompatTextView tvWorkbench = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkbench == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a
      // LinearLayoutCompat.
      return new MainActivityBinding((LinearLayoutCompat) rootView, ivLogo, tvKanban, tvMessage,
          tvMine, tvWorkbench, vpMain);
    }
    // Example: if vp_main is the only absent view, all five earlier lookups pass, id ends as
    // R.id.vp_main, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
