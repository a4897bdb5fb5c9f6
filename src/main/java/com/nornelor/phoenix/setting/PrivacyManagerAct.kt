/*
 * Shows a privacy settings screen with a top bar and back action above a column of tappable rows,
 * each built by PrivacyManagerMenu. One row routes to another activity by name through
 * ActivityRouter. The other rows open a web page through openWebView, passing a title and a URL.
 * The whole tree is composed once in onCreate, and an effect sets the status bar colors when
 * composition starts.
 */
package com.nornelor.phoenix.setting

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.systemuicontroller.rememberSystemUiController

import app.main.BaseActivity
import app.router.ActivityRouter
import theme.AppColors
import theme.AppTheme
import app.web.WebViewLauncher.openWebView
import widget.ArrowRight
import widget.TopBar

/**
 * 隐私管理
 *
 */
class PrivacyManagerAct : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                val systemUiController = rememberSystemUiController()
                // The key passed is the constant Unit, so it is identical on every pass and
                // never differs between them.
                LaunchedEffect(Unit) {
                    // Runs when the effect first enters composition and sets a white status bar
                    // with dark icons, so the icons stay visible on the white bar.
                    systemUiController.setStatusBarColor(Color.White)
                    systemUiController.statusBarDarkContentEnabled = true
                }
                Surface(modifier = Modifier.fillMaxSize()) {
                    // The padding the Scaffold passes to its content reserves room for the top
                    // bar, and applying it to the Column keeps the first row from sliding under
                    // that bar.
                    Scaffold(
                        topBar = { TopBar(title = "隐私权限设置", onBack = ::backPressed) }
                    ) { padding ->
                        Column(modifier = Modifier.padding(padding).background(AppColors.background())) {
                            // Rows appear top to bottom in call order.
                            PrivacyManagerMenu("系统权限管理") { ActivityRouter.goto("PermissionAct") }
                            PrivacyManagerMenu("用户协议") {
                                openWebView("用户协议", "https://docs.example/userProtocol.html")
                            }
                            PrivacyManagerMenu("隐私政策") {
                                // Only this row passes a third argument, true, to openWebView,
                                // while the other web rows call it with just a title and a URL.
                                openWebView("隐私政策", "https://docs.example/privacyPolicy.html", true)
                            }
                            PrivacyManagerMenu("第三方信息共享清单") {
                                openWebView("第三方信息共享清单", "https://docs.example/sharingList.html")
                            }
                            PrivacyManagerMenu("个人信息收集清单") {
                                openWebView("个人信息收集清单", "https://docs.example/collectionList.html")
                            }
                            PrivacyManagerMenu("权限清单") {
                                openWebView("权限清单", "https://docs.example/permissionsList.html")
                            }
                            // 占满剩余高度
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }

    /**
     * 菜单项：左侧文字，右侧箭头，点击执行 onClick
     */
    @Composable
    fun PrivacyManagerMenu(text: String, onClick: () -> Unit = {}) {
        // Modifier order matters here: padding comes before background and clickable, so the 8 dp
        // gap above each row shows the Column's background and ignores taps, while the white area
        // responds. Setting indication to null removes the press ripple.
        Row(
            // Only the top padding, 8 dp of spacing, is given.
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth().background(Color.White)
                .clickable(interactionSource = MutableInteractionSource(), indication = null, onClick = onClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With 12 dp horizontal and 15 dp vertical padding, each row is the text height plus
            // 30 dp.
            Text(text, Modifier.padding(12.dp, 15.dp), color = AppColors.text(), fontSize = 15.sp)
            // SpaceBetween puts the text at the left edge and this arrow at the right.
            ArrowRight(Modifier.padding(horizontal = 10.dp))
        }
    }

    /**
     * The override is empty, so this activity adds no cleanup of its own.
     */
    override fun releaseResources() {
    }
}
