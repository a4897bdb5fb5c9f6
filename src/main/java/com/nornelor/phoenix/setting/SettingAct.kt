/*
 * Builds a settings screen with a list of per-type notice switches, a master new-message switch, a
 * shortcut to the system notification page and a logout confirmation. initViews sets up the list
 * adapter and subscribes twice to the view model's notice stream. It then wires the click and
 * switch handlers and finally calls loadNotice and restoreSession. Stream states are split by
 * source: SettingUpdated fills the list and the master switch, CorpListLoadedEvent can reveal
 * company switching, and LogoutEvent reports logout to Tracker.
 */
package com.nornelor.phoenix.setting

import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.main.BaseActivity
import app.main.CorpListLoadedEvent
import app.main.LogoutEvent
import app.main.observeState
import cn.dordano.base.popup.showConfirmPop
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.nornelor.phoenix.R
import app.binding.ActSettingBinding
import app.binding.NoticeConfigItemBinding as ItemNoticeConfigBinding
import app.entity.NoticeConfig
import entity.NoticeHeadItem
import ui.doClick
import ui.hide
import ui.show
import app.router.ActivityRouter
import tracker.Tracker
import app.state.ListState
import app.state.LoadedState
import viewmodel.SettingUpdated
import viewmodel.SettingViewModel
import kotlin.LazyThreadSafetyMode

/**
 * 设置
 */
class SettingAct : BaseActivity() {

    /**
     * The first access also sets the content view, so the layout is not shown until something
     * touches binding. NONE skips locking, so access must stay on one thread.
     */
    private val binding: ActSettingBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflate the binding reflectively and use its root as the content view
        val binding = ActSettingBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActSettingBinding
        setContentView(binding.root)
        binding
    }

    private val viewModel: SettingViewModel by viewModels()

    /**
     * Mirrors the master switch so that its listener ignores changes equal to the current value.
     */
    private var noticeEnabled: Boolean = true

    override fun initViews() {
        // 设置
        binding.rvNoticeConfig.linear().divider(1).setup {
            addType<NoticeHeadItem>(R.layout.item_notice_head)
            addType<NoticeConfig>(R.layout.item_notice_config)
            onBind {
                if (itemViewType == R.layout.item_notice_config) {
                    val binding = ItemNoticeConfigBinding.bind(itemView)
                    val model = getModel<NoticeConfig>()
                    binding.tvNoticeName.text = model.configName
                    binding.configSwitch.isChecked = model.open == 1
                    // Rows are reused, so a listener from an earlier bind can fire when isChecked
                    // is set above. getModel then returns this row's model, whose open already
                    // matches, so nothing is saved.
                    binding.configSwitch.setOnCheckedChangeListener { _, z ->
                        val checkedModel = getModel<NoticeConfig>()
                        if (checkedModel.open != (if (z) 1 else 0)) {
                            checkedModel.open = if (z) 1 else 0
                            viewModel.saveNotice(checkedModel)
                        }
                    }
                }
            }
        }.addHeader(NoticeHeadItem())

        // Shared by the observer and the master switch listener. It stays null until a
        // SettingUpdated list contains a matching config.
        var newMsgNotice: NoticeConfig? = null
        observeState(viewModel.observeNotice()) { state ->
            when (state) {
                is ListState -> {
                    if (state.source is SettingUpdated) {
                        val list = (state.data as? List<NoticeConfig>)?.toMutableList()
                        // The first config with configDesc "newMsgNotice" is taken. If its open is
                        // 1, it is removed from the list and the rest are shown. If it is missing
                        // or open is anything else, the list is hidden and notices count as
                        // disabled.
                        newMsgNotice = list?.filter { it.configDesc == "newMsgNotice" }
                            ?.takeIf { it.isNotEmpty() }
                            ?.first()
                        newMsgNotice?.open?.takeIf { it == 1 }?.let {
                            noticeEnabled = true
                            list?.remove(newMsgNotice)
                            binding.rvNoticeConfig.models = list
                            binding.rvNoticeConfig.show()
                        } ?: run {
                            noticeEnabled = false
                            binding.rvNoticeConfig.hide()
                        }
                        // This fires the master listener, but noticeEnabled already equals the
                        // value, so no save happens.
                        binding.configSwitch.isChecked = noticeEnabled

                    } else if (state.source is CorpListLoadedEvent) {
                        // With zero or one entries, the company row is left as laid out.
                        state.data?.takeIf { it.size > 1 }?.let {
                            binding.llNewMessageNotify.show()
                            binding.llNewMessageNotify.doClick {
                                ActivityRouter.goto("ChooseCompanyAct")
                            }
                        }
                    }
                }
            }
        }
        // The second subscription to the same stream reacts only to a LoadedState whose source is
        // LogoutEvent.
        observeState(viewModel.observeNotice()) {
            when (it) {
                is LoadedState -> {
                    when (it.source) {
                        is LogoutEvent -> {
                            Tracker.onLogout()
                        }
                    }
                }
            }
        }
        // If no newMsgNotice was loaded, only noticeEnabled changes. List visibility is updated
        // only when a SettingUpdated state arrives.
        binding.configSwitch.setOnCheckedChangeListener { _, checked ->
            if (noticeEnabled != checked) {
                noticeEnabled = checked
                newMsgNotice?.let {
                    it.open = if (checked) 1 else 0
                    viewModel.saveNotice(it)
                }
            }
        }
        binding.llBannerSetting.doClick {
            val action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            val intent: Intent = Intent(action)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(intent)
        }
        binding.tvLogout.doClick {
            showConfirmPop(
                this@SettingAct,
                message = "确认退出当前账号吗？",
                confirmText = "退出",
                onConfirm = {
                    viewModel.logout()
                },
            )
        }
        // Both observers are attached before these requests start.
        viewModel.loadNotice()
        viewModel.restoreSession()
    }
}
