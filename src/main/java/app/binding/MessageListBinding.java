/*
 * Binds the act_message_list layout: a LinearLayoutCompat root with a PageRefreshLayout, a
 * RecyclerView and a TitleBar found beneath it. inflate creates the tree and calls bind. bind
 * looks the three views up in order and either builds the binding or throws naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.nornelor.phoenix.R;
import com.nornelor.phoenix.common.widget.TitleBar;

public final class MessageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCompanyNews;

  @NonNull
  public final TitleBar titleBar;

  public MessageListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rvCompanyNews,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvCompanyNews = rvCompanyNews;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, which bind needs; attaching is done
    // by addView when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.act_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.refresh;
      // findChildViewById skips rootView itself and searches only its descendants.
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_company_news;
      RecyclerView rvCompanyNews = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanyNews == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new MessageListBinding((LinearLayoutCompat) rootView, refresh, rvCompanyNews,
          titleBar);
    }
    // Example: if refresh is found but rv_company_news is not, title_bar is never looked up and
    // the message names rv_company_news.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
