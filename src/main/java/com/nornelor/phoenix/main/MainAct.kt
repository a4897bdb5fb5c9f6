/*
 * Hosts four tab pages in a ViewPager2 with swiping turned off, and keeps the tab labels and the
 * current page in step through click handlers and a page-change callback. The message page class
 * is picked from the stored app config's gray-release list and the stored company code. The logo
 * first loads from the stored company, then reloads when the view model reports a
 * CompanyLoadedEvent after loadCompanyInfo. Back returns to the first tab, or sends the app to the
 * home screen from there.
 */
package com.nornelor.phoenix.main

import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.MainActivityBinding as ActMainBinding
import app.entity.AppConfig
import app.entity.Company
import app.main.BaseActivity
import app.main.CompanyLoadedEvent
import app.main.observeState
import app.message.MessageFragment
import app.message.MessageFragment2
import cn.jpush.android.api.JPushInterface
import coil.load
import coil.transform.RoundedCornersTransformation
import com.nornelor.phoenix.R
import ui.dp
import ui.doClick
import kanban.KanbanFragment
import app.main.MainViewModel
import mine.MineFragment
import app.settings.SettingsStore
import workbench.WorkbenchFragment
import app.state.LoadedState

class MainAct : BaseActivity() {
    /**
     * The first access inflates the layout and sets it as the content view; NONE skips locking, so
     * the binding should only be touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActMainBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    private val viewModel by viewModels<MainViewModel>()
    /**
     * Position in this list is the tab index (0 message, 1 workbench, 2 kanban, 3 mine), which the
     * click handlers and updateTabSelection assume.
     */
    private val fragments = mutableListOf<Fragment>()

    override fun initData() {
        val appConfig = SettingsStore.get<AppConfig>("app_config")
        val company = SettingsStore.get<Company>("company")

        //灰度：按企业编码选择消息页
        fragments += (appConfig?.let { config ->
            val configData = config.parseConfig()
            // For example, isGray true with release ["A"] gives MessageFragment for corpCode "A"
            // and MessageFragment2 for "B" or no company; isGray null with a non-empty release
            // also reaches MessageFragment2.
            if (configData == null || configData.isGray == false || configData.release.isNullOrEmpty())
                return@let MessageFragment()
            if (configData.isGray == true && (configData.release ?: emptyList()).contains(company?.corpCode))
                MessageFragment()
            else MessageFragment2()
        } ?: MessageFragment())
        fragments += WorkbenchFragment()
        fragments += KanbanFragment()
        fragments += MineFragment()

        observeState(viewModel.uiState, onSuccess = { state ->
            if (state is LoadedState) when (state.source) {
                is CompanyLoadedEvent -> {
                    // Assumes a CompanyLoadedEvent result carries a Company; any other data throws
                    // here.
                    val company = state.data as Company
                    binding.ivLogo.load(company.logo) {
                        transformations(RoundedCornersTransformation(4.dp.toFloat()))//圆角
                        placeholder(R.mipmap.ic_logo)
                        error(R.mipmap.ic_logo)
                    }
                }

            }
        })

        // Shows the stored company's logo right away; the state observer above replaces it when
        // fresh company data arrives.
        binding.ivLogo.load(SettingsStore.get<Company>("company")?.logo){
            transformations(RoundedCornersTransformation(4.dp.toFloat()))//圆角
            placeholder(R.mipmap.ic_logo)
            error(R.mipmap.ic_logo)
        }

        // Marks exactly one tab label as selected; an index outside 0..3 leaves none selected.
        fun updateTabSelection(index: Int) {
            binding.tvMessage.setSelected(index == 0)
            binding.tvWorkbench.setSelected(index == 1)
            binding.tvKanban.setSelected(index == 2)
            binding.tvMine.setSelected(index == 3)
        }
        updateTabSelection(0)
        binding.tvMessage.doClick { binding.vpMain.setCurrentItem(0, false) }
        binding.tvWorkbench.doClick { binding.vpMain.setCurrentItem(1, false) }
        binding.tvKanban.doClick { binding.vpMain.setCurrentItem(2, false) }
        binding.tvMine.doClick { binding.vpMain.setCurrentItem(3, false) }
        binding.vpMain.apply {
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        updateTabSelection(position)
                    }
                }
            )
            adapter = object : FragmentStateAdapter(this@MainAct) {
                override fun getItemCount() = fragments.size

                // Hands back the instances already built in fragments rather than creating new
                // ones per call.
                override fun createFragment(position: Int) = fragments[position]
            }
            //设置缓存数量
            offscreenPageLimit = fragments.size
            // With swiping off, pages change only through the tab clicks and back press; the
            // offscreen limit above keeps all four pages alive.
            isUserInputEnabled = false
        }
        // Called after the observer is registered, so its result reaches the CompanyLoadedEvent
        // branch.
        viewModel.loadCompanyInfo()
    }

    override fun onResume() {
        super.onResume()
        // Clears the push badge count every time this screen resumes.
        JPushInterface.setBadgeNumber(application, 0);
    }

    override fun onBackPress() {
        // From any other tab, back jumps to the message tab without animation; from that tab, a
        // home intent moves the app to the background instead of finishing this activity.
        if (binding.vpMain.currentItem != 0)
            binding.vpMain.setCurrentItem(0, false)
        else{
            //后台运行
            val home = Intent(Intent.ACTION_MAIN)
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
        }
    }
}
