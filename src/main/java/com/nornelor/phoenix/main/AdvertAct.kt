/*
 * Runs the start-up flow once the privacy policy popup calls back. It starts observing view model
 * state, stores a setting, initializes SDKs, records the AMap privacy consent and checks the app
 * version. Both the update and no-update paths end in the login check, which opens the main screen
 * or starts one-key login.
 */
package com.nornelor.phoenix.main

import androidx.activity.viewModels
import app.login.OneKeyLoginHelper
import app.main.BaseActivity
import app.main.observeState
import app.user.UserStore
import cn.dordano.base.popup.showConfirmPop
import cn.dordano.update.view.UpdateAppPop
import com.amap.api.location.AMapLocationClient
import com.nornelor.phoenix.popup.PrivacyPolicyPop
import app.main.MainViewModel
import app.sdk.SdkInitializer
import app.settings.SettingsStore
import razerdp.basepopup.BasePopupWindow
import app.state.LoadedState

class AdvertAct : BaseActivity() {
    private val viewModel by viewModels<MainViewModel>()

    override fun initData() {
        PrivacyPolicyPop.show(this) {
            // An error in uiState shows a non-cancelable popup whose confirm button reruns
            // checkForUpdate, and the handler returns true; onSuccess reports whether the state is
            // a LoadedState.
            observeState(viewModel.uiState, onError = { message ->
                showConfirmPop(
                    context = this,
                    message = message,
                    cancelable = false,
                    confirmText = "重试",
                    onConfirm = { checkForUpdate() }
                )
                true
            }, onSuccess = { state ->
                state is LoadedState
            })
            SettingsStore.put<Boolean>("key_policy", false)
            SdkInitializer.init()

            //合规隐私政策
            AMapLocationClient.updatePrivacyAgree(this, true)
            AMapLocationClient.updatePrivacyShow(this, true, true)
            checkForUpdate()
        }
    }

    private fun checkForUpdate() {
        viewModel.checkAppVersion { appConfig ->
            if (appConfig.hasUpdate()) {
                // With an update, the login check waits until the update popup is dismissed;
                // without one, it runs at once.
                UpdateAppPop(this, appConfig).setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        checkAgreementAndProceed()
                    }
                }).showPopupWindow()
            } else {
                checkAgreementAndProceed()
            }
        }
    }

    private fun checkAgreementAndProceed() {
        // A logged-in user goes to the main screen and this activity finishes; otherwise this
        // activity stays open while one-key login starts.
        if (UserStore.isLoggedIn()) {
            UserStore.toMain()
            finish()
        } else OneKeyLoginHelper().startOneKeyLogin(this)
    }
}
