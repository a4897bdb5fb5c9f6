/*
 * Drives a workbench home screen from one view model. The view model publishes two kinds of
 * success state on one message stream. The observer set up in setupViews sends the home payload to
 * bindHome and the statistics payload to four styled counter cards. bindHome fills the banner
 * carousel, the notice bar and three four-column grids, then calls refreshStatistics, so every
 * home load is followed by a statistics load for the period in statisticPeriod. The week and month
 * tabs change that period, move the indicator and reload only the statistics, while onResume and
 * resetState reload everything through viewModel.refresh.
 */
package workbench

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.AbsoluteSizeSpan
import android.view.animation.LayoutAnimationController
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.fragment.app.viewModels
import app.main.BaseFragment
import app.main.observeState
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.RoundedCornersTransformation
import com.drake.brv.listener.ItemDifferCallback
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setDifferModels
import com.drake.brv.utils.setup
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.nornelor.phoenix.R
import app.binding.FragmentWorkbenchBinding
import app.binding.ItemApplicationBinding
import app.binding.ItemReportBinding
import app.binding.ProcessMenuItemBinding
import app.entity.ApplicationItem
import app.entity.Banner
import app.entity.ProcessCenter
import app.entity.Report
import entity.StatisticPeriod
import app.entity.WorkStatistic
import app.entity.WorkbenchIndex
import ext.CustomTypefaceSpan
import ui.doClick
import ui.dp
import ui.hide
import ui.show
import ext.showEmpty
import ext.showError
import ext.toast
import app.router.ActivityRouter
import app.state.LoadedState
import viewbinding.ViewBindingDelegate
import app.web.WebViewLauncher

/**
 * Fragment inflated from fragment_workbench; view wiring happens once in setupViews, while data
 * binding happens each time the view model emits a loaded state.
 */
class WorkbenchFragment : BaseFragment(R.layout.fragment_workbench) {

    /**
     * Binding resolved through ViewBindingDelegate for the FragmentWorkbenchBinding class; every
     * view access in this fragment goes through it.
     */
    private val vb: FragmentWorkbenchBinding by ViewBindingDelegate(FragmentWorkbenchBinding::class.java)

    /**
     * Scoped to this fragment by viewModels(), so the same instance serves the observer, the
     * refresh calls and the statistics loads.
     */
    private val viewModel: WorkbenchViewModel by viewModels()

    /**
     * Period sent with every statistics request; only the two tab taps change it, and as a plain
     * field it starts again at WEEK whenever a new fragment instance is created.
     */
    private var statisticPeriod = StatisticPeriod.WEEK // 默认本周

    override fun setupViews() {
        super.setupViews()

        // One observer handles both home and statistics results, telling them apart by the type of
        // the LoadedState source, so a new success type added to the view model is ignored here
        // until a branch is added.
        observeState(
            viewModel.messageState,
            onError = { msg ->
                vb.stateLayout.showError(msg, "") {
                    // Retry from the error view reloads the whole workbench, not just the
                    // statistics.
                    viewModel.refresh()
                }
                true
            },
            onSuccess = {
                if (it !is LoadedState) return@observeState
                val successState = it.source
                if (successState is WorkbenchSuccess) {
                    // Safe cast: a payload of any other type yields null and falls through to the
                    // error view below instead of throwing.
                    val data = it.data as? WorkbenchIndex
                    if (data != null) {
                        // bindHome ends by requesting statistics, so a statistics state normally
                        // arrives after this one.
                        bindHome(data)
                    } else {
                        vb.stateLayout.showError("获取工作台主页失败", "") { viewModel.refresh() }
                    }
                } else if (successState is WorkStatisticSuccess) {
                    // May be null; every number below then falls back to 0, and the click handlers
                    // do nothing because they find no URL.
                    val data = it.data as? WorkStatistic
                    vb.tvUnprocessedDesc.text = buildSpannedString {
                        inSpans(AbsoluteSizeSpan(14.dp)) {
                            inSpans(CustomTypefaceSpan(Typeface.DEFAULT_BOLD)) {
                                append("")
                            }
                        }
                        append("\n")
                        inSpans(AbsoluteSizeSpan(26.dp)) {
                            inSpans(CustomTypefaceSpan(Typeface.DEFAULT_BOLD)) {
                                // Large bold figure for the count waiting to be processed; the
                                // smaller grey label and the bold comparison figure follow it on
                                // the same second line.
                                append("${data?.waitNumber ?: 0}")
                            }
                        }
                        color(ContextCompat.getColor(mContext, R.color.color_99)) {
                            // The label comes from the period carried by the state itself, not
                            // from statisticPeriod, so it matches the data even if the tab changed
                            // while the request was in flight; any other period adds no label.
                            when (successState.period) {
                                StatisticPeriod.WEEK -> inSpans(AbsoluteSizeSpan(11.dp)) {
                                    append("")
                                }
                                StatisticPeriod.MONTH -> inSpans(AbsoluteSizeSpan(11.dp)) {
                                    append("")
                                }
                                else -> Unit
                            }
                        }
                        inSpans(AbsoluteSizeSpan(13.dp)) {
                            inSpans(CustomTypefaceSpan(Typeface.DEFAULT_BOLD)) {
                                append("${data?.lastWaitNumber ?: 0}")
                            }
                        }
                    }
                    // 待处理：type=0
                    vb.clUnprocessed.doClick {
                        // Handlers are reassigned on every statistics load, so each tap uses the
                        // URL from the latest data; a null or blank URL makes the tap do nothing.
                        // Example: "list" becomes "list?type=0" and "list?a=1" becomes
                        // "list?a=1&type=0".
                        data?.processTabH5Url?.takeIf { it.isNotBlank() }?.let { url ->
                            // 检查URL是否已经包含参数
                            val finalUrl = if (url.contains("?")) {
                                "$url&type=0"
                            } else {
                                "$url?type=0"
                            }
                            WebViewLauncher.openWebView("", finalUrl)
                        }
                    }
                    // Same layout as the card above, with the completed count as the large figure
                    // and the completion rate as the small one; this label does not depend on the
                    // period.
                    vb.tvProcessedDesc.text = buildSpannedString {
                        inSpans(AbsoluteSizeSpan(14.dp)) {
                            inSpans(CustomTypefaceSpan(Typeface.DEFAULT_BOLD)) {
                                append("")
                            }
                        }
                        append("\n")
                        inSpans(AbsoluteSizeSpan(26.dp)) {
                            inSpans(CustomTypefaceSpan(Typeface.DEFAULT_BOLD)) {
                                append("${data?.completeNumber ?: 0}")
                            }
                        }
                        color(ContextCompat.getColor(mContext, R.color.color_99)) {
                            inSpans(AbsoluteSizeSpan(11.dp)) {
                                append("")
                            }
                        }
                        inSpans(AbsoluteSizeSpan(13.dp)) {
                            inSpans(CustomTypefaceSpan(Typeface.DEFAULT_BOLD)) {
                                append("${data?.completeRate ?: 0}")
                            }
                        }
                    }
                    // 已处理：type=1
                    vb.clProcessed.doClick {
                        // Same URL rule as the unprocessed card, appending type=1.
                        data?.processTabH5Url?.takeIf { it.isNotBlank() }?.let { url ->
                            // 检查URL是否已经包含参数
                            val finalUrl = if (url.contains("?")) {
                                "$url&type=1"
                            } else {
                                "$url?type=1"
                            }
                            WebViewLauncher.openWebView("", finalUrl)
                        }
                    }
                    // Launched count card; its label depends on the state's period, and the
                    // comparison figure is compareLaunchNumber.
                    vb.tvInitiatedDesc.text = buildSpannedString {
                        inSpans(AbsoluteSizeSpan(14.dp)) {
                            inSpans(CustomTypefaceSpan(Typeface.DEFAULT_BOLD)) {
                                append("")
                            }
                        }
                        append("\n")
                        inSpans(AbsoluteSizeSpan(26.dp)) {
                            inSpans(CustomTypefaceSpan(Typeface.DEFAULT_BOLD)) {
                                append("${data?.launchNumber ?: 0}")
                            }
                        }
                        color(ContextCompat.getColor(mContext, R.color.color_99)) {
                            inSpans(AbsoluteSizeSpan(11.dp)) {
                                when (successState.period) {
                                    StatisticPeriod.WEEK -> inSpans(AbsoluteSizeSpan(11.dp)) {
                                        append("")
                                    }
                                    StatisticPeriod.MONTH -> inSpans(AbsoluteSizeSpan(11.dp)) {
                                        append("")
                                    }
                                    else -> Unit
                                }
                            }
                        }
                        inSpans(AbsoluteSizeSpan(13.dp)) {
                            inSpans(CustomTypefaceSpan(Typeface.DEFAULT_BOLD)) {
                                append("${data?.compareLaunchNumber ?: 0}")
                            }
                        }
                    }
                    // 已发起：type=2
                    vb.clInitiated.doClick {
                        // Same URL rule, appending type=2.
                        data?.processTabH5Url?.takeIf { it.isNotBlank() }?.let { url ->
                            // 检查URL是否已经包含参数
                            val finalUrl = if (url.contains("?")) {
                                "$url&type=2"
                            } else {
                                "$url?type=2"
                            }
                            WebViewLauncher.openWebView("", finalUrl)
                        }
                    }
                    // Ended count card, showing passRate as the small figure with a fixed label.
                    vb.tvClosedDesc.text = buildSpannedString {
                        inSpans(AbsoluteSizeSpan(14.dp)) {
                            inSpans(CustomTypefaceSpan(Typeface.DEFAULT_BOLD)) {
                                append("")
                            }
                        }
                        append("\n")
                        inSpans(AbsoluteSizeSpan(26.dp)) {
                            inSpans(CustomTypefaceSpan(Typeface.DEFAULT_BOLD)) {
                                append("${data?.endedNumber ?: 0}")
                            }
                        }
                        color(ContextCompat.getColor(mContext, R.color.color_99)) {
                            inSpans(AbsoluteSizeSpan(11.dp)) {
                                append("")
                            }
                        }
                        inSpans(AbsoluteSizeSpan(13.dp)) {
                            inSpans(CustomTypefaceSpan(Typeface.DEFAULT_BOLD)) {
                                append("${data?.passRate ?: 0}")
                            }
                        }
                    }
                    // 已结办：type=2（与已发起使用相同type=2）
                    vb.clClosed.doClick {
                        // Appends type=2, the same value as the initiated card, so both cards open
                        // the same tab of the page.
                        data?.processTabH5Url?.takeIf { it.isNotBlank() }?.let { url ->
                            // 检查URL是否已经包含参数
                            val finalUrl = if (url.contains("?")) {
                                "$url&type=2"
                            } else {
                                "$url?type=2"
                            }
                            WebViewLauncher.openWebView("", finalUrl)
                        }
                    }
                }
            }
        )

        // Four-column grid; the diff callback set here is the one setDifferModels uses when
        // bindHome supplies applications.
        vb.rvMyApplication.grid(4).setup {
            addType<ApplicationItem>(R.layout.item_application)
            itemDifferCallback = AppDiffCallback()
            onBind {
                ItemApplicationBinding.bind(itemView).apply {
                    val item = getModel<ApplicationItem>()
                    tvMenuName.text = item.appName
                    // The drawable from getIconDrawable stays as the background behind whatever
                    // image Coil loads, and Coil shows the placeholder drawable while loading or
                    // on failure.
                    ivIcon.background = item.getIconDrawable(mContext)
                    // 加载应用图标
                    ivIcon.load(item.appIcon) {
                        placeholder(R.drawable.ic_application_icon_placeholder)
                        error(R.drawable.ic_application_icon_placeholder)
                    }
                }
            }
            onClick(R.id.item_view) {
                val item = getModel<ApplicationItem>()
                // Only a null h5Url shows the toast; a non-null value is opened as it is, titled
                // with the app name.
                item.h5Url?.let {
                    WebViewLauncher.openWebView(item.appName, it)
                } ?: run {
                    "没有配置相关路径".toast()
                }
            }
        }
        // Four-column report grid, diffed with ReportDiffCallback when bindHome supplies reports.
        vb.rvMyReport.grid(4).setup {
            addType<Report>(R.layout.item_report)
            itemDifferCallback = ReportDiffCallback()
            onBind {
                val model = getModel<Report>()

                ItemReportBinding.bind(itemView).apply {
                    tvMenuName.text = model.name
                    // A manual request with a custom Target, not load(), because a loaded icon
                    // becomes the TextView background with the first character of the name drawn
                    // over it. Example: a report named "Sales" shows "S" on its icon; on failure a
                    // placeholder is set as the foreground instead.
                    mContext.imageLoader.enqueue(
                        ImageRequest.Builder(mContext)
                            .data(model.icon)
                            .target(object : Target {
                                override fun onSuccess(result: Drawable) {
                                    super.onSuccess(result)
                                    tvIcon.background = result
                                    // Clears any placeholder foreground set by an earlier failed
                                    // load on this recycled item view.
                                    tvIcon.foreground = null
                                    tvIcon.text = model.name.substring(0, 1)
                                }

                                override fun onError(error: Drawable?) {
                                    super.onError(error)
                                    tvIcon.foreground =
                                        ContextCompat.getDrawable(mContext, R.drawable.ic_message_icon_placeholder)
                                }
                            })
                            .build()
                    )
                }
            }
            onClick(R.id.item_menu) {
                val item = getModel<Report>()
                // Opens the report page titled with its name; a null h5Url shows a toast instead.
                item.h5Url?.let {
                    WebViewLauncher.openWebView(item.name, it)
                } ?: run {
                    "没有配置相关路径".toast()
                }
            }
        }
        // Process center grid with no diff callback; bindHome replaces its models wholesale on
        // each home load.
        vb.rvProcessCenter.grid(4).setup {
            addType<ProcessCenter>(R.layout.item_process_menu)
            onBind {
                val model = getModel<ProcessCenter>()

                ProcessMenuItemBinding.bind(itemView).apply {
                    processName.text = model.name
                    processIcon.load(model.icon) {
                        placeholder(R.drawable.ic_process_placeholder)
                        error(R.drawable.ic_process_placeholder)
                    }
                }
            }
            // Same rule as the other grids: a null h5Url shows a toast, otherwise the page opens
            // titled with the process name.
            onClick(R.id.item_view) {
                val item = getModel<ProcessCenter>()
                item.h5Url?.let {
                    WebViewLauncher.openWebView(item.name, it)
                } ?: run {
                    "未找到对应地址".toast()
                }
            }
        }

        // Order matters only for the UI: the indicator moves at once, and the new period is stored
        // before refreshStatistics reads it.
        vb.tvCurrentWeekTab.doClick {
            alignIndicatorTo(this)
            statisticPeriod = StatisticPeriod.WEEK
            refreshStatistics()
        }
        vb.tvCurrentMonthTab.doClick {
            alignIndicatorTo(this)
            statisticPeriod = StatisticPeriod.MONTH
            refreshStatistics()
        }

        vb.tvMoreReport.doClick {
            // Navigation is by registered name, so these strings must match the names the router
            // knows.
            ActivityRouter.goto("MoreReportAct")
        }

        vb.tvMoreApplication.doClick {
            ActivityRouter.goto("ApplicationCenterAct")
        }
    }

    private fun bindHome(data: WorkbenchIndex) {
        // Falls back to a single placeholder Banner when the list is null or empty, so the
        // carousel always has one page.
        val banners = data.banners?.takeIf { it.isNotEmpty() } ?: listOf(Banner("", -1, ""))
        // Each successful home load builds a new adapter and sets it on the banner along with a
        // fresh indicator.
        vb.banner.addBannerLifecycleObserver(this)
            .setIndicator(RectangleIndicator(mContext))
            .setAdapter(WorkbenchBannerAdapter(banners).apply {
                setOnBannerListener { data, position ->
                    onBannerClick(data, position)
                }
            })
        vb.banner.viewPager2.apply {
            // ViewPager2 rejects a limit of 0, so null or empty banners give 1; three banners give
            // a limit of 3.
            offscreenPageLimit = data.banners?.size?.takeIf { it > 0 } ?: 1
        }

        // The notice text falls back to a fixed message when the theme is null or blank, but
        // tapping does nothing unless the notice has a non-blank h5Url.
        vb.tvNoticeTitle.text = data.notice?.theme?.takeIf { it.isNotBlank() } ?: "任务即将到期，要加快进度了哦"
        vb.llNotice.doClick {
            data.notice?.let { notice ->
                notice.h5Url?.takeIf { url -> url.isNotBlank() }?.let { url ->
                    WebViewLauncher.openWebView(notice.theme.orEmpty(), url)
                }
            }
        }
        // Process center hides its grid when empty, while applications and reports keep their
        // section and show an empty view with a message through their state layouts.
        data.processCenter?.takeIf { it.isNotEmpty() }?.let {
            vb.rvProcessCenter.models = it
            vb.rvProcessCenter.show()
        } ?: run {
            vb.rvProcessCenter.hide()
        }
        data.applications?.takeIf { it.isNotEmpty() }?.let {
            // Diffed update: rows whose id and compared fields are unchanged are not rebound.
            vb.rvMyApplication.setDifferModels(it)
            vb.applicationState.showContent()
        } ?: run {
            vb.applicationState.showEmpty(
                "快来添加应用吧，打开更快捷！",
                R.drawable.ic_workbench_empty
            )
        }
        data.report?.takeIf { it.isNotEmpty() }?.let {
            vb.rvMyReport.setDifferModels(it)
            vb.reportState.showContent()
        } ?: run {
            vb.reportState.showEmpty(
                "快来添加报表吧，打开更快捷",
                R.drawable.ic_workbench_empty
            )
        }

        // 加载统计数据
        refreshStatistics()

        // Content is revealed last, after every section is bound, replacing the loading or error
        // view.
        vb.stateLayout.showContent()
    }

    /**
     * Banners with a null or blank h5Url are ignored; the page opens with an empty title, and the
     * position is not used.
     */
    private fun onBannerClick(data: Banner, position: Int) {
        val url = data.h5Url
        if (!url.isNullOrBlank()) {
            WebViewLauncher.openWebView("", url)
        }
    }

    private fun refreshStatistics() {
        viewModel.loadStatistics(statisticPeriod)
    }

    /**
     * Draws each banner page with Coil, using rounded 12dp corners and a demo drawable as
     * placeholder and error image.
     */
    private class WorkbenchBannerAdapter(data: List<Banner?>) :
        BannerImageAdapter<Banner>(data) {
        override fun onBindView(holder: BannerImageHolder, data: Banner, position: Int, size: Int) {

            // With no photo, the method skips the network load and shows the demo drawable
            // directly at the end.
            if (!data.photo.isNullOrBlank()) {
                val result = holder.imageView.load(data.photo) {
                    placeholder(R.drawable.ic_banner_demo)
                    error(R.drawable.ic_banner_demo)
                    transformations(RoundedCornersTransformation(12f.dp))
                }
                if (result != null) return
            }

            holder.imageView.load(R.drawable.ic_banner_demo)
        }
    }

    /**
     * Matches application rows by appId and rebinds only when the URL, name or icon changes; pairs
     * that are not both ApplicationItem use the interface defaults.
     */
    private class AppDiffCallback : ItemDifferCallback {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is ApplicationItem && newItem is ApplicationItem) {
                oldItem.appId == newItem.appId
            } else {
                super.areItemsTheSame(oldItem, newItem)
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is ApplicationItem && newItem is ApplicationItem) {
                oldItem.h5Url == newItem.h5Url &&
                oldItem.appName == newItem.appName &&
                oldItem.appIcon == newItem.appIcon

            } else {
                super.areContentsTheSame(oldItem, newItem)
            }
        }
    }

    /**
     * Overrides only the content check: reports count as changed when name, URL or icon differs,
     * while identity uses the interface default.
     */
    private class ReportDiffCallback : ItemDifferCallback {
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is Report && newItem is Report) {
                (oldItem.name == newItem.name) && (oldItem.h5Url == newItem.h5Url) && (oldItem.icon == newItem.icon)
            } else {
                super.areContentsTheSame(oldItem, newItem)
            }
        }
    }

    /**
     * Constrains the indicator's start and end to the tapped tab and its top to the tab's bottom,
     * so it sits centred just under that tab; assigning layoutParams back makes the view lay out
     * again.
     */
    private fun alignIndicatorTo(view: AppCompatTextView) {
        vb.ivIndicator.layoutParams = (vb.ivIndicator.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToStart = view.id
            endToEnd = view.id
            topToBottom = view.id
            layoutAnimationParameters = LayoutAnimationController.AnimationParameters()
        }
    }

    /**
     * Shows the full-screen loading view before reloading; the loaded state later replaces it
     * through bindHome or the error branch.
     */
    override fun resetState() {
        vb.stateLayout.showLoading()

        viewModel.refresh()
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so returning from a web page or another screen refreshes the
        // home data and, through bindHome, the statistics.
        viewModel.refresh()
    }
}
