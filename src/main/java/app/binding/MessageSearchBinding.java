/*
 * Collects the views of the act_message_search layout into one object of typed final fields: the
 * search input with its clear icon, the history title and tag history list, the message result
 * list, the state layout and the title bar. Callers either call inflate, which creates the layout
 * and passes its root to bind, or call bind on a view that is already inflated. bind finds each
 * required child by id in a fixed order and builds the object only if every lookup succeeds. At
 * the first missing child it throws a NullPointerException that names that id. The root must be a
 * ConstraintLayout because bind casts it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.nornelor.phoenix.R;
import com.nornelor.phoenix.common.widget.DeleteEditText;
import com.nornelor.phoenix.common.widget.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DeleteEditText searchInput;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final LinearLayoutCompat historyTitleLayout;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView tagHistoryList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView historyTitle;

  public MessageSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeleteEditText searchInput, @NonNull AppCompatImageView clearIcon,
      @NonNull LinearLayoutCompat historyTitleLayout, @NonNull RecyclerView messageList,
      @NonNull StateLayout stateLayout, @NonNull RecyclerView tagHistoryList,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView historyTitle) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.historyTitleLayout = historyTitleLayout;
    this.messageList = messageList;
    this.stateLayout = stateLayout;
    this.tagHistoryList = tagHistoryList;
    this.titleBar = titleBar;
    this.historyTitle = historyTitle;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor, which is the view a caller sets as
   * content or adds to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false inflate the root detached, so it gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent, if given, only supplies layout params, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.act_message_search, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSearchBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // A null lookup breaks out of this labeled block, which skips the constructor call and falls
    // through to the throw. At that point id still holds the id that failed.
    missingId: {
      id = R.id.et_search;
      DeleteEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.ll_history_title;
      LinearLayoutCompat historyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleLayout == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tag_history;
      RecyclerView tagHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (tagHistoryList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      AppCompatTextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight children are found, so a root of
      // another type fails here with a ClassCastException.
      return new MessageSearchBinding((ConstraintLayout) rootView, searchInput, clearIcon,
          historyTitleLayout, messageList, stateLayout, tagHistoryList, titleBar, historyTitle);
    }
    // Lookups stop at the first failure, so only one id is reported even when several views are
    // absent. For example, if et_search and rv_message are both missing, only et_search is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
