/*
 * Holds typed references to the act_news_announcement views: a PageRefreshLayout, the company news
 * RecyclerView and a TitleBar, all under a LinearLayoutCompat root. inflate creates the layout and
 * passes the root to bind. bind looks up the three children by id and builds the object only when
 * each one is present. It throws a NullPointerException naming the first missing id otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.nornelor.phoenix.R;
import com.nornelor.phoenix.common.widget.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsAnnouncementBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView companyNewsList;

  @NonNull
  public final TitleBar titleBar;

  public NewsAnnouncementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView companyNewsList,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.companyNewsList = companyNewsList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned unplaced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent. Attaching,
    // when asked, happens through addView below.
    View root = inflater.inflate(R.layout.act_news_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsAnnouncementBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Lookups go refresh, rv_company_news, title_bar, and the first null one breaks to the throw
    // with id still set to it.
    missingId: {
      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_company_news;
      RecyclerView companyNewsList = ViewBindings.findChildViewById(rootView, id);
      if (companyNewsList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, which the layout's top element must be.
      return new NewsAnnouncementBinding((LinearLayoutCompat) rootView, refresh, companyNewsList,
          titleBar);
    }
    // Only the first missing id is reported, because the remaining lookups never run after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
