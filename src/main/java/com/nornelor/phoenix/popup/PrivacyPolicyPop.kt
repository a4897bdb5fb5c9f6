/*
 * Gates startup on privacy consent. show runs onAgree at once when key_policy is false, and
 * otherwise shows a modal popup: agree dismisses it and runs onAgree, and reject closes the app's
 * activities. This class never writes key_policy, so whether the popup appears next time depends
 * on what onAgree does.
 */
package com.nornelor.phoenix.popup

import android.app.Activity
import android.view.Gravity
import app.binding.PopPrivacyPolicyBinding
import app.settings.SettingsStore
import com.nornelor.phoenix.R
import razerdp.basepopup.BasePopupWindow
import ui.doClick

/**
 * 隐私政策弹窗：同意后执行 onAgree；不同意则退出应用。已同意过（key_policy 为 false）时直接执行 onAgree。
 */
class PrivacyPolicyPop(private val activity: Activity, private val onAgree: () -> Unit) : BasePopupWindow(activity) {
    private val binding: PopPrivacyPolicyBinding

    init {
        setContentView(R.layout.pop_privacy_policy)
        popupGravity = Gravity.CENTER
        // With outside taps and back both disabled, only the two buttons can close the popup.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        binding = PopPrivacyPolicyBinding.bind(contentView)
        binding.btnOk.doClick {
            // Dismissing first means the popup is gone before onAgree starts its work.
            dismiss()
            onAgree()
        }
        binding.btnReject.doClick {
            dismiss()
            // finishAffinity finishes this activity and the ones below it in the task that share
            // its affinity.
            activity.finishAffinity()
        }
    }

    companion object {
        fun show(activity: Activity, onAgree: () -> Unit) {
            // A missing key reads as true, so a fresh install sees the popup.
            if (!SettingsStore.getBoolean("key_policy", true)) onAgree()
            else PrivacyPolicyPop(activity, onAgree).showPopupWindow()
        }
    }
}
