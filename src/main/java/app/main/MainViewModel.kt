/*
 * Runs this screen's network calls and turns their outcomes into a single UiState stream that the
 * page observes through uiState. Each public action passes a request and callbacks to
 * launchRequest, which wraps the call in a flow launched in viewModelScope and, when showLoading
 * is set, brackets it with LoadingState(true) and LoadingState(false). Results either go back
 * through caller lambdas or are written into the shared state with sendUiState. Config and company
 * data are cached in SettingsStore under "app_config" and "company", and loadCompanyInfo only
 * requests when a cached company with a non-blank id already exists.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.api.AppApi
import app.api.AuthApi
import app.api.BaseResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.yield
import app.api.onSuccess
import app.base.BaseViewModel
import app.core.AppContextHolder
import app.core.ToastUtils
import app.entity.AppConfig
import app.entity.Company
import app.entity.GetCorpListDto
import app.log.LogUtils
import app.state.UiState
import app.state.ErrorState
import app.state.ListState
import app.state.LoadedState
import app.state.LoadingState
import app.settings.SettingsStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import org.koin.core.component.inject

/**
 * 业务逻辑层，包括：
 * - 加载用户数据
 * - 检查版本并缓存App配置
 * - 获取公司信息及用户企业列表
 * - 退出登录
 */
open class MainViewModel : BaseViewModel() {

    /**
     * Both APIs are resolved through Koin's inject delegate when first used, not when the view
     * model is constructed.
     */
    val appApi: AppApi by inject()
    val authApi: AuthApi by inject()

    /**
     * uiState below reads this during construction, so the lazy value is created at that point and
     * starts as LoadingState(false).
     */
    val uiStateFlow: MutableStateFlow<UiState> by lazy { MutableStateFlow(getInitialState()) }
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    fun getInitialState(): UiState {
        return LoadingState(false)
    }

    /**
     * update retries the block until it swaps atomically, so the block may run more than once;
     * every caller here ignores the current state and returns a new one.
     */
    open fun sendUiState(block: UiState.() -> UiState) {
        uiStateFlow.update { block(it) }
    }

    /**
     * 发起请求，showLoading 控制是否显示加载状态
     */
    fun <T> launchRequest(
        showLoading: Boolean = true,
        request: suspend () -> BaseResult<T>,
        successCallback: (BaseResult<T>) -> Unit,
        failCallback: suspend (String?) -> Unit = {
            sendUiState { ErrorState(it) }
        },
    ) = flow {
        // The request goes out on the next turn of the main loop. Started at once from a click,
        // an answer that is already there would put the result and then Loading(false) into the
        // state before the page collects it, and the page would miss the result.
        yield()
        // Emits exactly one result, so the flow completes right after the request returns or
        // throws.
        emit(request())
    } // 创建流
        .onStart { //显示加载中
            // Set before the request starts; pages that pass showLoading = false see no loading
            // change at all.
            if (showLoading) {
                sendUiState { LoadingState(true) }
            }
        }.onSuccess { // 请求成功
            successCallback(it)
        }.catch { // 请求失败
            // The message can be null, which is why fail callbacks take String?.
            failCallback(it.message)
        }.onCompletion { // 请求完成
            // onCompletion runs after success, failure or cancellation and comes after catch, so
            // LoadingState(false) is the last state this chain sets.
            if (showLoading) {
                sendUiState { LoadingState(false) }
            }
        }.launchIn(viewModelScope) // 创建Job

    /********************************** 自动登录用户 **********************************/
    //加载用户数据
    fun loadUser(success: (Any?) -> Unit) {
        // A failure only shows a toast and leaves the UI state untouched; the data is handed back
        // untyped.
        launchRequest(
            request = {
                appApi.getOssToken()
            },
            successCallback = {
                success.invoke(it.data)
            },
            failCallback = {
                ToastUtils.show(it)
            })
    }

    /********************************** 检查版本 **********************************/
    //检查版本
    fun checkAppVersion(back: (AppConfig) -> Unit) {
        // A null versionName becomes an empty string, so getConfig always gets a non-null version.
        launchRequest(
            request = {
                val packageName = AppContextHolder.application.packageManager
                val appPackageName = AppContextHolder.application.packageName
                val appVersion = packageName.getPackageInfo(appPackageName, 0).versionName.orEmpty()
                authApi.getConfig(appVersion)
            },
            successCallback = {
                (it.data as AppConfig?)?.let { data ->
                    //缓存App配置信息
                    SettingsStore.putObject("app_config", data)
                    // 回传到应用层
                    back.invoke(data)
                }
            },
            failCallback = {
                sendUiState {
                    ErrorState(it)
                }
            })
    }

    /********************************** 业务数据查询 **********************************/
    //公司信息获取
    fun loadCompanyInfo() {
        // No request is made when nothing is cached or the cached id is blank; failures are
        // silently ignored.
        SettingsStore.getObject("company", Company::class.java)?.let { info ->
            info.id?.takeIf { !it.isBlank() }?.let { corpId ->
                launchRequest(
                    showLoading = false,
                    request = {
                        authApi.getCorpInfo(corpId)
                    },
                    successCallback = {
                        (it.data as Company?)?.let { data ->
                            //缓存公司信息
                            SettingsStore.putObject("company", data)
                            //更新
                            sendUiState {
                                // it.data here is the same object that was just cached.
                                LoadedState(
                                    CompanyLoadedEvent(),
                                    it.data
                                )
                            }
                        }
                    },
                    failCallback = {
                    })
            }

        }
    }

    //用户公司信息获取
    fun restoreSession() {
        // The token read from SettingsStore is sent as the query; failures are only logged.
        launchRequest(
            showLoading = false,
            request = {
                authApi.getCorpList(GetCorpListDto(SettingsStore.getString("key_token")))
            },
            successCallback = {
                sendUiState {
                    // The cast is unchecked, so element types are not verified at runtime.
                    ListState(CorpListLoadedEvent(), it.data as List<Company>)
                }
            },
            failCallback = {
                LogUtils.e("获取用户企业失败：$it")
            })
    }


    /********************************** 退出登录**********************************/
    //退出登录
    fun logout(forced: Boolean = false) {
        // forced is only carried inside LogoutEvent so the page can tell a forced logout from a
        // user one.
        launchRequest(
            request = {
                appApi.logout()
            },
            successCallback = {
                sendUiState {
                    LoadedState(LogoutEvent(forced), null)
                }
            },
            failCallback = {
                sendUiState {
                    ErrorState(it)
                }
            })
    }
}
