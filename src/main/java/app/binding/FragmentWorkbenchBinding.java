/*
 * Turns the inflated fragment_workbench layout into one object with typed references to the root
 * and thirty-three of its views. Among them are three StateLayouts, three RecyclerViews, a Banner
 * and a DeleteEditText. The two inflate overloads build the tree and end in bind, and bind can
 * also take a tree inflated elsewhere. bind looks up each view by ID in a fixed order and throws
 * on the first one it cannot find. It calls the constructor only when every lookup succeeded,
 * after which the public final fields give callers direct access without further searches and
 * getRoot hands back the top-level ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.youth.banner.Banner;
import com.nornelor.phoenix.R;
import com.nornelor.phoenix.common.widget.DeleteEditText;

public final class FragmentWorkbenchBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. bind fills it by casting its argument, so the
   * layout's top-level element has to be a ConstraintLayout, or bind ends in ClassCastException
   * once all lookups have passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of three StateLayout fields, each found through its own ID (application_state,
   * report_state, state_layout). They are separate views and are not interchangeable.
   */
  @NonNull
  public final StateLayout applicationState;

  /**
   * Typed as the library's Banner, so the view with ID banner must be that class or a subclass for
   * the cast in bind to pass.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clClosed;

  @NonNull
  public final ConstraintLayout clInitiated;

  @NonNull
  public final ConstraintLayout clMyApplicationContainer;

  @NonNull
  public final ConstraintLayout clProcessed;

  @NonNull
  public final ConstraintLayout clTodoStatistics;

  @NonNull
  public final ConstraintLayout clUnprocessed;

  /**
   * The view with ID et_search must be a DeleteEditText. A plain EditText with that ID would fail
   * the cast in bind with ClassCastException.
   */
  @NonNull
  public final DeleteEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClosedIcon;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final AppCompatImageView ivInitiatedIcon;

  @NonNull
  public final AppCompatImageView ivProcessedIcon;

  @NonNull
  public final AppCompatImageView ivUnprocessedIcon;

  @NonNull
  public final LinearLayoutCompat llNotice;

  @NonNull
  public final StateLayout reportState;

  /**
   * This class only finds the three RecyclerViews through their own IDs. It assigns no adapter or
   * layout manager to any of them.
   */
  @NonNull
  public final RecyclerView rvMyApplication;

  @NonNull
  public final RecyclerView rvMyReport;

  @NonNull
  public final RecyclerView rvProcessCenter;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvClosedDesc;

  @NonNull
  public final AppCompatTextView tvCurrentMonthTab;

  @NonNull
  public final AppCompatTextView tvCurrentWeekTab;

  @NonNull
  public final AppCompatTextView tvInitiatedDesc;

  @NonNull
  public final AppCompatTextView tvMoreApplication;

  @NonNull
  public final AppCompatTextView tvMoreReport;

  @NonNull
  public final AppCompatTextView tvMyApplicationTitle;

  @NonNull
  public final AppCompatTextView tvMyReportTitle;

  @NonNull
  public final AppCompatTextView tvNoticeTitle;

  @NonNull
  public final AppCompatTextView tvProcessedDesc;

  @NonNull
  public final AppCompatTextView tvTodoStatisticTitle;

  @NonNull
  public final AppCompatTextView tvUnprocessedDesc;

  /**
   * Takes thirty-four views by position, and many neighbours share a type; for instance, six
   * ConstraintLayouts come in a row, so two swapped arguments still compile. A new field needs its
   * declaration, a parameter, an assignment, a lookup in bind and an argument at the matching
   * position in the call at the end of bind.
   */
  public FragmentWorkbenchBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateLayout applicationState, @NonNull Banner banner,
      @NonNull ConstraintLayout clClosed, @NonNull ConstraintLayout clInitiated,
      @NonNull ConstraintLayout clMyApplicationContainer, @NonNull ConstraintLayout clProcessed,
      @NonNull ConstraintLayout clTodoStatistics, @NonNull ConstraintLayout clUnprocessed,
      @NonNull DeleteEditText etSearch, @NonNull AppCompatImageView ivClosedIcon,
      @NonNull AppCompatImageView ivIndicator, @NonNull AppCompatImageView ivInitiatedIcon,
      @NonNull AppCompatImageView ivProcessedIcon, @NonNull AppCompatImageView ivUnprocessedIcon,
      @NonNull LinearLayoutCompat llNotice, @NonNull StateLayout reportState,
      @NonNull RecyclerView rvMyApplication, @NonNull RecyclerView rvMyReport,
      @NonNull RecyclerView rvProcessCenter, @NonNull StateLayout stateLayout,
      @NonNull ConstraintLayout titleBar, @NonNull AppCompatTextView tvClosedDesc,
      @NonNull AppCompatTextView tvCurrentMonthTab, @NonNull AppCompatTextView tvCurrentWeekTab,
      @NonNull AppCompatTextView tvInitiatedDesc, @NonNull AppCompatTextView tvMoreApplication,
      @NonNull AppCompatTextView tvMoreReport, @NonNull AppCompatTextView tvMyApplicationTitle,
      @NonNull AppCompatTextView tvMyReportTitle, @NonNull AppCompatTextView tvNoticeTitle,
      @NonNull AppCompatTextView tvProcessedDesc, @NonNull AppCompatTextView tvTodoStatisticTitle,
      @NonNull AppCompatTextView tvUnprocessedDesc) {
    this.rootView = rootView;
    this.applicationState = applicationState;
    this.banner = banner;
    this.clClosed = clClosed;
    this.clInitiated = clInitiated;
    this.clMyApplicationContainer = clMyApplicationContainer;
    this.clProcessed = clProcessed;
    this.clTodoStatistics = clTodoStatistics;
    this.clUnprocessed = clUnprocessed;
    this.etSearch = etSearch;
    this.ivClosedIcon = ivClosedIcon;
    this.ivIndicator = ivIndicator;
    this.ivInitiatedIcon = ivInitiatedIcon;
    this.ivProcessedIcon = ivProcessedIcon;
    this.ivUnprocessedIcon = ivUnprocessedIcon;
    this.llNotice = llNotice;
    this.reportState = reportState;
    this.rvMyApplication = rvMyApplication;
    this.rvMyReport = rvMyReport;
    this.rvProcessCenter = rvProcessCenter;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvClosedDesc = tvClosedDesc;
    this.tvCurrentMonthTab = tvCurrentMonthTab;
    this.tvCurrentWeekTab = tvCurrentWeekTab;
    this.tvInitiatedDesc = tvInitiatedDesc;
    this.tvMoreApplication = tvMoreApplication;
    this.tvMoreReport = tvMoreReport;
    this.tvMyApplicationTitle = tvMyApplicationTitle;
    this.tvMyReportTitle = tvMyReportTitle;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvProcessedDesc = tvProcessedDesc;
    this.tvTodoStatisticTitle = tvTodoStatisticTitle;
    this.tvUnprocessedDesc = tvUnprocessedDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Declared as ConstraintLayout rather than View, so callers get the root's own type without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater even when attaching, since true would make it return the parent
    // rather than the inflated view. The parent here only provides layout parameters, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_workbench, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups run in the fixed order below, thirty-three in all. Each result is cast to its
      // declared type on assignment, so a view with the right ID but the wrong class throws
      // ClassCastException at that line.
      id = R.id.application_state;
      StateLayout applicationState = ViewBindings.findChildViewById(rootView, id);
      if (applicationState == null) {
        // Stops at the first missing view and checks none after it. If rv_my_report, lookup 18 of
        // 33, is absent, the seventeen before it were found and the fifteen after it are never
        // looked up.
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_closed;
      ConstraintLayout clClosed = ViewBindings.findChildViewById(rootView, id);
      if (clClosed == null) {
        break missingId;
      }

      id = R.id.cl_initiated;
      ConstraintLayout clInitiated = ViewBindings.findChildViewById(rootView, id);
      if (clInitiated == null) {
        break missingId;
      }

      id = R.id.cl_my_application_container;
      ConstraintLayout clMyApplicationContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMyApplicationContainer == null) {
        break missingId;
      }

      id = R.id.cl_processed;
      ConstraintLayout clProcessed = ViewBindings.findChildViewById(rootView, id);
      if (clProcessed == null) {
        break missingId;
      }

      id = R.id.cl_todo_statistics;
      ConstraintLayout clTodoStatistics = ViewBindings.findChildViewById(rootView, id);
      if (clTodoStatistics == null) {
        break missingId;
      }

      id = R.id.cl_unprocessed;
      ConstraintLayout clUnprocessed = ViewBindings.findChildViewById(rootView, id);
      if (clUnprocessed == null) {
        break missingId;
      }

      id = R.id.et_search;
      DeleteEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_closed_icon;
      AppCompatImageView ivClosedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClosedIcon == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_initiated_icon;
      AppCompatImageView ivInitiatedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInitiatedIcon == null) {
        break missingId;
      }

      id = R.id.iv_processed_icon;
      AppCompatImageView ivProcessedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessedIcon == null) {
        break missingId;
      }

      id = R.id.iv_unprocessed_icon;
      AppCompatImageView ivUnprocessedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnprocessedIcon == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayoutCompat llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.report_state;
      StateLayout reportState = ViewBindings.findChildViewById(rootView, id);
      if (reportState == null) {
        break missingId;
      }

      id = R.id.rv_my_application;
      RecyclerView rvMyApplication = ViewBindings.findChildViewById(rootView, id);
      if (rvMyApplication == null) {
        break missingId;
      }

      id = R.id.rv_my_report;
      RecyclerView rvMyReport = ViewBindings.findChildViewById(rootView, id);
      if (rvMyReport == null) {
        break missingId;
      }

      id = R.id.rv_process_center;
      RecyclerView rvProcessCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvProcessCenter == null) {
        break missingId;
      }

      id = R.id.state_layout;
      // Uses the same state_layout ID constant as FragmentMineBinding. Lookups only search under
      // the root passed to bind, so the ID resolves within this layout.
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_closed_desc;
      AppCompatTextView tvClosedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedDesc == null) {
        break missingId;
      }

      id = R.id.tv_current_month_tab;
      AppCompatTextView tvCurrentMonthTab = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonthTab == null) {
        break missingId;
      }

      id = R.id.tv_current_week_tab;
      AppCompatTextView tvCurrentWeekTab = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWeekTab == null) {
        break missingId;
      }

      id = R.id.tv_initiated_desc;
      AppCompatTextView tvInitiatedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInitiatedDesc == null) {
        break missingId;
      }

      id = R.id.tv_more_application;
      AppCompatTextView tvMoreApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApplication == null) {
        break missingId;
      }

      id = R.id.tv_more_report;
      AppCompatTextView tvMoreReport = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreReport == null) {
        break missingId;
      }

      id = R.id.tv_my_application_title;
      AppCompatTextView tvMyApplicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyApplicationTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_report_title;
      AppCompatTextView tvMyReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      AppCompatTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_processed_desc;
      AppCompatTextView tvProcessedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessedDesc == null) {
        break missingId;
      }

      id = R.id.tv_todo_statistic_title;
      AppCompatTextView tvTodoStatisticTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoStatisticTitle == null) {
        break missingId;
      }

      id = R.id.tv_unprocessed_desc;
      AppCompatTextView tvUnprocessedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnprocessedDesc == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded. The order of these arguments has to
      // match the constructor's parameter list exactly, since several neighbouring arguments share
      // a type.
      return new FragmentWorkbenchBinding((ConstraintLayout) rootView, applicationState, banner,
          clClosed, clInitiated, clMyApplicationContainer, clProcessed, clTodoStatistics,
          clUnprocessed, etSearch, ivClosedIcon, ivIndicator, ivInitiatedIcon, ivProcessedIcon,
          ivUnprocessedIcon, llNotice, reportState, rvMyApplication, rvMyReport, rvProcessCenter,
          stateLayout, titleBar, tvClosedDesc, tvCurrentMonthTab, tvCurrentWeekTab, tvInitiatedDesc,
          tvMoreApplication, tvMoreReport, tvMyApplicationTitle, tvMyReportTitle, tvNoticeTitle,
          tvProcessedDesc, tvTodoStatisticTitle, tvUnprocessedDesc);
    }
    // The message carries the full resource name, e.g. "com.nornelor.phoenix:id/banner".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a partial binding, so callers get either every field set or no instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
