/*
 * Base screen that runs its setup hooks once per onCreate, sends back presses to one overridable
 * method, and shows at most one loading popup at a time. Below it, LifecycleOwner extensions
 * collect flows only while the owner is at least STARTED. observeState sorts UiState values into
 * loading, error and success handlers and shows a Toast when onError returns false.
 */
package app.main

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.ToastUtils
import app.entity.User
import app.settings.SettingsStore
import app.state.UiState
import app.state.ErrorState
import app.state.LoadingState
import app.state.TextMessageState
import tracker.Tracker
import cn.dordano.base.popup.LoadingPop
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * 页面基类：onCreate 中依次调用 initImmersionBar、initView、initViews、initData；返回键交给 onBackPress；
 * onDestroy 时调用 releaseResources。
 */
abstract class BaseActivity : AppCompatActivity(), ReLoginable {
    /**
     * Non-null only while a popup created by showLoading may still be on screen;
     * showLoading(false) dismisses it and clears the field.
     */
    private var loadingPop: LoadingPop? = null

    open fun initImmersionBar() {}
    open fun initView() {}
    open fun initViews() {}
    open fun initData() {}

    /** 返回键；默认关闭页面 */
    open fun onBackPress() {
        finish()
    }

    /** 如同按下返回键（页面的返回按钮） */
    open fun backPressed() {
        // Going through the dispatcher runs the callback registered in onCreate, so an overridden
        // onBackPress also handles on-screen back buttons.
        onBackPressedDispatcher.onBackPressed()
    }

    /** 当前登录用户（"key_user"） */
    val userInfo: User? get() = SettingsStore.get("key_user", User::class.java)

    /** 页面销毁时释放资源 */
    open fun releaseResources() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner and enabled from the start, so every
        // system back press reaches onBackPress instead of the default behaviour.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPress()
        })
        initImmersionBar()
        initView()
        initViews()
        initData()
    }

    override fun onDestroy() {
        releaseResources()
        super.onDestroy()
    }

    /** 清除登录信息，关闭所有页面并打开登录页 */
    override fun reLogin() = Tracker.onLogout()

    /** 加载框，多次请求共用一个 */
    fun showLoading(show: Boolean) {
        if (show) {
            // A popup is created only when none is showing, so repeated showLoading(true) calls
            // keep the existing one.
            if (loadingPop?.isShowing != true) loadingPop = LoadingPop(this, "").also { it.showPopupWindow() }
        } else {
            loadingPop?.dismiss()
            loadingPop = null
        }
    }
}

/**
 * 在页面可见时收集状态：加载中显示加载框；错误与提示交给 onError，返回 false 时以 Toast 提示；
 * 其它状态交给 onSuccess。
 */
fun LifecycleOwner.observeState(
    flow: Flow<UiState>,
    onLoading: (Boolean) -> Unit = { (this as? BaseActivity)?.showLoading(it) },
    onError: (String?) -> Boolean = { false },
    onSuccess: (UiState) -> Unit,
) {
    lifecycleScope.launch {
        // Collection is cancelled when the owner drops below STARTED and begins again with a new
        // collect on the next start.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { state ->
                when (state) {
                    is LoadingState -> onLoading(state.isLoading)
                    is ErrorState -> if (!onError(state.message)) ToastUtils.show(state.message)
                    is TextMessageState -> if (!onError(state.message)) ToastUtils.show(state.message)
                    else -> onSuccess(state)
                }
            }
        }
    }
}

/** 在页面可见时收集一次性事件 */
fun <T> LifecycleOwner.observe(flow: Flow<T>, block: (T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { block(it) }
        }
    }
}

/** 在页面可见时收集状态：加载中交给 onLoading，其它状态（含错误）都交给 onState */
fun LifecycleOwner.observeLaunch(flow: Flow<UiState>, onLoading: (Boolean) -> Unit, onState: (UiState) -> Unit) =
    observe(flow) { if (it is LoadingState) onLoading(it.isLoading) else onState(it) }
