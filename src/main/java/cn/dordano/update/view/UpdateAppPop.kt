/*
 * Shows a centered update dialog built from AppConfig, whose update button opens downloadUrl
 * through an ACTION_VIEW intent. When forceUpdate is set, the later button is hidden, back press
 * is disabled and updating does not dismiss the dialog, so the dialog's own controls cannot close
 * it.
 */
package cn.dordano.update.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.widget.TextView
import app.entity.AppConfig
import cn.dordano.base.R
import razerdp.basepopup.BasePopupWindow
import ui.doClick
import ui.hide

/**
 * 版本更新弹窗：显示新版本号与更新内容；立即更新打开下载地址，强制更新时不能关闭。
 */
class UpdateAppPop(activity: Activity, config: AppConfig) : BasePopupWindow(activity) {
    init {
        setContentView(R.layout.pop_update_app)
        popupGravity = Gravity.CENTER
        // Outside taps never close it, even when the update is optional.
        setOutSideDismiss(false)
        findViewById<TextView>(R.id.tv_update_title).text = "发现新版本 V${config.version}"
        findViewById<TextView>(R.id.tv_update_content).text = config.content
        findViewById<TextView>(R.id.tv_update_now).doClick {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(config.downloadUrl)))
            // On a forced update the dialog stays open after the URL is launched, so it is still
            // there when the user returns.
            if (!config.forceUpdate) dismiss()
        }
        findViewById<TextView>(R.id.tv_update_later).apply {
            if (config.forceUpdate) {
                hide()
                setBackPressEnable(false)
            } else doClick { dismiss() }
        }
    }
}
