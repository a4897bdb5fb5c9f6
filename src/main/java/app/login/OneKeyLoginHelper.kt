/*
 * Runs a phone-number one-key login: startOneKeyLogin sets up the auth SDK helper with a token
 * listener and shows the authorization page, and the listener acts on the result code it receives.
 * A token from the listener goes to loadCompanies, which exchanges it for a company list on an IO
 * coroutine. collectCompanies then logs in with one company or opens a chooser, and
 * loginWithCompany stores that company's base URL, exchanges its temporary token for a user and
 * saves it. Both lateinit fields are set in startOneKeyLogin, so every other method needs it
 * called first.
 */
package app.login

import android.app.Activity
import app.api.AppApi
import app.api.AuthApi
import app.api.UrlCache
import app.api.catchWithMessage
import app.api.unwrapData
import app.core.ToastUtils
import app.json.JsonHelper.json
import app.entity.Company
import app.entity.LoginDto
import app.entity.OneKeyLoginDto
import app.router.ActivityRouter
import app.settings.SettingsStore
import app.user.UserStore
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.get
import util.StringViewKt.endsWithChar

class OneKeyLoginHelper {
    private var tokenListener: TokenResultListener? = null

    /**
     * Assigned in startOneKeyLogin; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper
    private lateinit var oneKeyUIConfig: OneKeyUIConfig
    companion object

    /**
     * 一键登录
     */
    fun startOneKeyLogin(act: Activity) {
        tokenListener = object : TokenResultListener {
            override fun onTokenFailed(s: String) {
                // The listener payload is JSON decoded into TokenResult; only its code and token
                // are read.
                val tokenRet = json.decodeFromString<TokenResult>(s)
                ActivityRouter.goto("LoginAct") {
                    // The one-key button on LoginAct is hidden for every failure code except
                    // 700000 and 700001; code "700001" gives false, so the button stays visible.
                    putBoolean("key_hide_one_key_btn", tokenRet.code != "700000" && tokenRet.code != "700001")
                }
                act.finish()
            }

            override fun onTokenSuccess(s: String) {
                val tokenRet = json.decodeFromString<TokenResult>(s)
                // Codes not listed here fall through with no action.
                when (tokenRet.code) {
                    "600001" ->{
                        act.finish()
                    }
                    "600000" -> {
                        // The custom XML and view configs are removed before the token is handed
                        // to loadCompanies.
                        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig()
                        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig()
                        loadCompanies(tokenRet.token)
                    }
                    "600024" -> {
                        // Requests a login token again with a 50000 ms timeout; the result returns
                        // through this same listener.
                        mPhoneNumberAuthHelper.getLoginToken(act, 50000)
                    }
                }
            }
        }
        //初始化SDK
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(act, tokenListener)
        // 设置是否允许在控制台打日志
        mPhoneNumberAuthHelper.reporter.setLoggerEnable(true)
        mPhoneNumberAuthHelper.setAuthSDKInfo("oJRm2pdCxNoC6QhDVCOyHfygVUN6cYxQVQgKBGLsIx1h8t6Ej6WA7hcLqjo8jfj/vu5IDGbdHoXr9rnH3vLbWTdcanyw3YLmKrGXADB14HJi3IT5h9V1A25sv6PRN19wxKcvNVCuBHe/ePH3At85zG5tZ6HcLzIaEic4b3cWfZVbBHPnSo+1oSBNjujNiyNGhlo1XOTcNl5imhq4ezYn+wtK3tNqZgKAZCEiIlGQwZin3pT0AmoGrdu1AZpcxu6YmaJRd6UFM/K8KIl4EdT6+4a3oIzuGIL7GejQVu2D8CLHFLqTn9f8yG==")
        // 检查认证环境
        mPhoneNumberAuthHelper.checkEnvAvailable(2)
        // 自定义授权页面的控件
        oneKeyUIConfig = OneKeyUIConfig.build(act, mPhoneNumberAuthHelper)
        //拉起授权页面
        oneKeyUIConfig.show()

    }

    private fun loadCompanies(it: String) {
        // A new scope is created, so the coroutine is not tied to the activity's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val authApi = get<AuthApi>(AuthApi::class.java)
            // The oauthLogin response is unwrapped to its data; on error, the catch block shows
            // the message and hides the SDK loading state.
            val result = flow { emit(authApi.oauthLogin(OneKeyLoginDto(it))) }
                .unwrapData()
                .catchWithMessage {
                    ToastUtils.show(it.message)
                    mPhoneNumberAuthHelper.hideLoginLoading()
                }
            result.collect { collectCompanies(it) }
        }
    }

    /**
     * 根据租户列表选择登录租户
     */
    private fun collectCompanies(companies: List<Company>?) {
        // finished becomes true only for a non-empty list, so null or empty shows the failure
        // toast and opens LoginAct.
        var finished = false
        if (!companies.isNullOrEmpty()) {
            if (companies.size == 1) {
                loginWithCompany(companies[0])
            } else {
                // With several companies, the first flagged defaultStatus is used; if the second
                // and third of three are flagged, the second logs in.
                val defaultCompany = companies.filter { it.defaultStatus }
                if(defaultCompany.isNotEmpty()){
                    loginWithCompany(defaultCompany[0])
                }else{
                    // Without a default, the whole list goes to ChooseCompanyAct as parcelables
                    // and the SDK page is closed.
                    ActivityRouter.goto("ChooseCompanyAct") {
                        putParcelableArrayList("company_list", ArrayList(companies))
                    }
                    mPhoneNumberAuthHelper.quitLoginPage()
                }

            }
            finished = true
        }
        if (!finished) {
            ToastUtils.show("登录失败")
            ActivityRouter.goto("LoginAct")
        }
        // Reached on every path, including right after loginWithCompany launches its own
        // coroutine.
        mPhoneNumberAuthHelper.hideLoginLoading()
    }

    /**
     * 登录
     */
    private fun loginWithCompany(company: Company) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val domain = company.domain
                // A blank domain ends this login with a toast before anything is stored.
                if (domain.isBlank()) {
                    ToastUtils.show("未找到客户系统地址")
                    return@runCatching
                }
                // A missing trailing slash is added: "abc" becomes "abc/", while "abc/" stays as
                // it is.
                val baseApiUrl = if (endsWithChar(domain, '/')) domain else "$domain/"
                SettingsStore.put("BaseApiUrl", baseApiUrl)
                UrlCache.INSTANCE.put("BaseApiUrl", baseApiUrl)
                // The base URL is stored in both places before AppApi is looked up and called.
                val appApi = get<AppApi>(AppApi::class.java)
                val result = flow { emit(appApi.tokenLogin(LoginDto(token = company.temporaryToken))) }
                    .unwrapData()
                    .catchWithMessage {
                        ToastUtils.show(it.message)
                        mPhoneNumberAuthHelper.hideLoginLoading()
                    }
                // A null user only shows a toast; a non-null one stores the company and user, then
                // closes the SDK page.
                result.collect { user ->
                    if (user != null) {
                        SettingsStore.put("company", company)
                        UserStore.save(user)
                        mPhoneNumberAuthHelper.quitLoginPage()
                    } else {
                        ToastUtils.show("登录失败：未获取到用户信息")
                    }
                    mPhoneNumberAuthHelper.hideLoginLoading()
                }
            }.onFailure {
                ToastUtils.show("登录失败")
            }
        }
    }
}
