/*
 * Drives a phone-and-SMS-code login. sendSmsCode asks for a code, keeps the phone under a
 * temporary setting and emits CodeSent on events. login checks the input, fetches the user's
 * companies, then either picks one through selectCompany or opens a chooser screen. selectCompany
 * points both the stored and the cached base API URL at the chosen company's domain before a token
 * login, and writes the earlier URL back if that login fails. Each error is sent to sendUiState as
 * a transform that ignores the current state and replaces it with a message.
 */
package app.login

import app.api.BaseResult
import app.api.UrlCache
import app.entity.Company
import app.entity.LoginDto
import app.entity.LoginResult
import app.entity.SetDefaultCorpParamDTO
import app.log.LogUtils
import app.main.MainViewModel
import app.router.ActivityRouter
import app.state.IdleState
import app.settings.SettingsStore
import app.state.UiState
import app.state.TextMessageState
import app.core.ToastUtils
import app.user.UserStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import util.StringViewKt.endsWithChar

/** 验证码已发送 */
object CodeSent

class LoginViewModel : MainViewModel() {
    /**
     * With no replay, a CodeSent emitted while nothing collects events is lost; the one-slot
     * buffer lets emit return without waiting on a slow collector.
     */
    private val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val events: SharedFlow<Any> = eventFlow

    /**
     * These objects implement the function type so that their invoke can be passed by reference to
     * sendUiState; the incoming state is never read.
     */
    object ClearErrorState : (UiState) -> UiState {
        override fun invoke(state: UiState): UiState = IdleState()
    }

    object PhoneInvalidState : (UiState) -> UiState {
        override fun invoke(state: UiState): UiState =
            TextMessageState("请输入正确的手机号")
    }

    object CodeInvalidState : (UiState) -> UiState {
        override fun invoke(state: UiState): UiState =
            TextMessageState("请输入验证码")
    }

    object LoginFailedState : (UiState) -> UiState {
        override fun invoke(state: UiState): UiState =
            TextMessageState("登录失败")
    }

    object UserInfoMissingState : (UiState) -> UiState {
        override fun invoke(state: UiState): UiState =
            TextMessageState("未获取到用户信息")
    }

    fun sendSmsCode(phone: String) {
        launchRequest(
            request = {
                authApi.sendCode(LoginDto(phone = phone,))
            },
            successCallback = { result: BaseResult<String> ->
                sendUiState(ClearErrorState::invoke)
                ToastUtils.show(result.data)
                SettingsStore.put("user_phone_temp", phone)
                viewModelScope.launch { eventFlow.emit(CodeSent) }
            },
        )
    }

    /**
     * The request runs without a loading indicator, and both outcomes are only logged, so a
     * failure here never changes the UI state.
     */
    fun refreshSession(company: Company) {
        val param = SetDefaultCorpParamDTO(company.id, company.temporaryToken)
        launchRequest(
            showLoading = false,
            request = {
                authApi.setDefaultCorp(param)
            },
            successCallback = { result: BaseResult<String> -> LogUtils.log(result.data) },
            failCallback = { LogUtils.log(it) })
    }

    fun selectCompany(current: Company?, corp: Company) {
        // If current's domain already ends in '/', it is kept as is. If current is null or its
        // domain lacks the slash, corp.domain + "/" is used instead.
        val previousUrl = current?.domain.takeIf { it != null && endsWithChar(it, '/') } ?: corp.domain + "/"

        val targetUrl = corp.domain.takeIf { endsWithChar(it, '/') } ?: corp.domain + "/"
        // Both stores get the new URL before tokenLogin is launched, and failCallback writes
        // previousUrl back to both together.
        SettingsStore.put("BaseApiUrl", targetUrl)
        UrlCache.INSTANCE.put("BaseApiUrl", targetUrl)

        launchRequest(
            request = {
                appApi.tokenLogin(LoginDto(token = corp.temporaryToken))
            },
            successCallback = { result: BaseResult<LoginResult> ->
                val data = result.data
                if (data != null) {
                    // refreshSession starts only after a successful token login with data, and
                    // then the company and the user data are saved.
                    refreshSession(corp)
                    SettingsStore.put("company", corp)
                    UserStore.save(data)
                } else {
                    sendUiState(UserInfoMissingState::invoke)
                }
            },
            failCallback = {
                // Restore the previous base URL when the token login fails
                SettingsStore.put("BaseApiUrl", previousUrl)
                UrlCache.INSTANCE.put("BaseApiUrl", previousUrl)
                sendUiState { TextMessageState(it) }
            })
    }

    fun login(phone: String, code: String) {
        // Only the length and the leading "1" are checked. A 10-character input, or one starting
        // with "2", is rejected before any request.
        if (phone.length != 11 || phone.startsWith("1").not()) {
            sendUiState(PhoneInvalidState::invoke)
            return
        }
        if (code.isBlank()) {
            sendUiState(CodeInvalidState::invoke)
            return
        }

        launchRequest(
            request = {
                authApi.codeLogin(LoginDto(phone = phone, code = code))
            },
            successCallback = { result: BaseResult<List<Company>> ->
                val companyList = result.data?.takeIf { it.isNotEmpty() }
                if (companyList != null) {
                    when (companyList.size) {
                        // Passing the same company twice makes previousUrl equal targetUrl, so a
                        // failed token login leaves the new URL in place.
                        1 -> selectCompany(companyList.first(), companyList.first())
                        else -> {
                            // If several companies are flagged default, the first one in list
                            // order is chosen.
                            val defaultCompany = companyList.filter { it.defaultStatus }
                            if (defaultCompany.isNotEmpty()) {
                                selectCompany(defaultCompany.first(), defaultCompany.first())
                            } else {
                                // With no default, the full list is copied into an ArrayList so
                                // that it can travel as a parcelable extra.
                                ActivityRouter.goto("ChooseCompanyAct") {
                                    putParcelableArrayList(
                                        "company_list", java.util.ArrayList(companyList)
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // The failure message is sent first, and then the user is routed to the login
                    // screen.
                    sendUiState(LoginFailedState::invoke)
                    ActivityRouter.goto("LoginAct")
                }
            },
        )
    }
}
