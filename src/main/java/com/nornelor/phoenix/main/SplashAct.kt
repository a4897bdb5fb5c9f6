/*
 * Drives the launch splash screen. onCreate installs the splash and keeps it visible until a
 * background coroutine clears the loading flag. When the splash exits, the privacy policy popup is
 * shown. Once the user accepts it, SDKs and location privacy consent are set up and the view model
 * checks for an app update. Any update popup must be dismissed before the splash fades out and the
 * user is sent to the main screen or to one-key login.
 */
package com.nornelor.phoenix.main

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.animation.doOnEnd
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.interpolator.view.animation.FastOutLinearInInterpolator

import app.user.UserStore
import app.login.OneKeyLoginHelper
import app.main.BaseActivity
import app.sdk.SdkInitializer
import app.main.MainViewModel
import app.main.observeState
import app.state.LoadedState
import app.settings.SettingsStore

import cn.dordano.base.popup.showConfirmPop
import cn.dordano.update.view.UpdateAppPop

import com.amap.api.location.AMapLocationClient
import com.nornelor.phoenix.popup.PrivacyPolicyPop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import razerdp.basepopup.BasePopupWindow

import java.util.concurrent.atomic.AtomicBoolean

class SplashAct : BaseActivity() {
    /**
     * Runs on the main dispatcher with a supervisor job, so one failed child does not cancel the
     * others. It is assigned in onCreate and must not be read before then.
     */
    lateinit var mCoroutineScope: CoroutineScope

    private val viewModel by viewModels<MainViewModel>()

    // The splash screen stays visible while this is true
    private var loading = AtomicBoolean(true)

    override fun initView() {}

    /**
     * Both branches end in fadeOutAndFinish, but the update branch gets there only after its popup
     * is dismissed.
     */
    private fun checkForUpdate(splash: SplashScreenViewProvider) {
        viewModel.checkAppVersion { config ->
            if (config.hasUpdate())
                UpdateAppPop(this@SplashAct, config).setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        fadeOutAndFinish(splash)
                    }
                }).showPopupWindow()
            else fadeOutAndFinish(splash)
        }
    }

    private fun fadeOutAndFinish(splash: SplashScreenViewProvider) {
        android.animation.ObjectAnimator
            .ofFloat(splash.view, View.ALPHA, 1f, 0f)
            .apply {
                duration = 500L
                interpolator = FastOutLinearInInterpolator()
                // The faded splash view leaves the hierarchy, as this activity may stay open.
                doOnEnd { splash.remove() }
            }.start()


        // Navigation starts at once while the fade is still running. Only the logged-in branch
        // finishes this activity.
        if (UserStore.isLoggedIn()) {
            UserStore.toMain()
            finish()
        } else {
            OneKeyLoginHelper().startOneKeyLogin(this)
        }
    }

    private fun showPrivacyPolicy(splash: SplashScreenViewProvider) {
        PrivacyPolicyPop.show(this) {
            observeState(viewModel.uiState, onError = {
                showConfirmPop(this, message = it, cancelable = false, confirmText = "重试") {
                    checkForUpdate(splash)
                }
                true
            }) {
                it is LoadedState
            }

            // These steps run inside the popup callback, so SDK init and the location privacy
            // flags are applied only after the popup completes.
            SettingsStore.put("key_policy", false)
            SdkInitializer.init()
            AMapLocationClient.updatePrivacyAgree(this, true)
            AMapLocationClient.updatePrivacyShow(this, true, true)

            checkForUpdate(splash)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to be called before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        // The splash stays on screen as long as loading is true.
        splashScreen.setKeepOnScreenCondition(object : SplashScreen.KeepOnScreenCondition {
            override fun shouldKeepOnScreen(): Boolean =
                loading.get()
        })

        // With this listener set, the splash view stays until splash.remove() runs after the fade.
        splashScreen.setOnExitAnimationListener(object : SplashScreen.OnExitAnimationListener {
            override fun onSplashScreenExit(it: SplashScreenViewProvider) {
                showPrivacyPolicy(it)
            }
        })

        mCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        mCoroutineScope.launch(Dispatchers.IO) {
            // Clears the flag from an IO thread. AtomicBoolean makes the change visible to the
            // splash condition's checks.
            loading.compareAndSet(true, false)
        }
    }
}
