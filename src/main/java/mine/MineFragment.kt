/*
 * Shows the user's profile, app version and cache size, and routes taps to settings, profile,
 * privacy, update check, cache clearing and help. Profile fields are reread from SettingsStore on
 * every resume, so edits made on other screens appear on return.
 */
package mine

import androidx.fragment.app.viewModels
import app.binding.FragmentMineBinding
import app.cache.CacheCleaner
import app.core.ToastUtils
import app.entity.Company
import app.entity.User
import app.main.BaseFragment
import app.main.MainViewModel
import app.main.observeState
import app.router.ActivityRouter
import app.settings.SettingsStore
import app.web.WebViewLauncher
import cn.dordano.update.view.UpdateAppPop
import coil.load
import coil.transform.CircleCropTransformation
import com.nornelor.phoenix.R
import ui.doClick
import viewbinding.ViewBindingDelegate
import androidx.lifecycle.lifecycleScope

/**
 * 我的：用户信息、当前版本与缓存大小；设置、个人信息、隐私管理、检查更新、清除缓存、帮助与反馈。
 */
class MineFragment : BaseFragment(R.layout.fragment_mine) {
    private val vb: FragmentMineBinding by ViewBindingDelegate(FragmentMineBinding::class.java)

    /**
     * Scoped to this fragment by viewModels(), separate from any activity-level instance.
     */
    private val viewModel: MainViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        val user = SettingsStore.get<User>("key_user")
        vb.tvName.text = user?.nickname.orEmpty()
        vb.tvDepartment.text = user?.depName.orEmpty()
        // A null or failing avatar falls back to ic_default_avatar, and the image is cropped to a
        // circle.
        vb.ivAvatar.load(user?.avatar) {
            transformations(CircleCropTransformation())
            placeholder(R.drawable.ic_default_avatar)
            error(R.drawable.ic_default_avatar)
        }
        // Reads this app's own package info and shows versionName after a V.
        val info = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
        vb.tvCurrentVersion.text = "V${info.versionName}"
        vb.tvTotalCache.text = CacheCleaner.getCacheSize(mContext, false)
    }

    override fun setupViews() {
        super.setupViews()
        // A failed request (the version check) shows its error as the other screens do.
        observeState(viewModel.uiState) {}
    }

    override fun setupClicks() {
        super.setupClicks()
        vb.ivSettings.doClick { ActivityRouter.goto("SettingAct") }
        vb.clUserInfo.doClick { ActivityRouter.goto("PersonalInfoAct") }
        vb.tvPrivacyManager.doClick { ActivityRouter.goto("PrivacyManagerAct") }
        vb.llCheckUpdate.doClick {
            // A config with an update opens the update popup over the host activity; otherwise a
            // toast says the app is already current.
            viewModel.checkAppVersion { config ->
                if (config.hasUpdate()) UpdateAppPop(requireActivity(), config).showPopupWindow()
                else ToastUtils.show("已是最新版本")
            }
        }
        vb.llClearCache.doClick {
            // Clearing is given the view lifecycle scope, so coroutines it starts there are
            // cancelled when the view is destroyed.
            CacheCleaner.clearAllCaches(mContext, viewLifecycleOwner.lifecycleScope)
            vb.tvTotalCache.text = CacheCleaner.getCacheSize(mContext, false)
            ToastUtils.show("缓存已清除")
        }
        vb.tvHelpFeedback.doClick {
            // The help path is appended to h5domain with no separator added. With no saved company
            // the URL is just help.
            WebViewLauncher.openWebView("帮助与反馈", SettingsStore.get<Company>("company")?.h5domain.orEmpty() + "help")
        }
    }
}
