/*
 * Shows a settings screen with three permission groups: camera, media storage and location. Each
 * group is a tappable white card with a title, a status label and a description taken from
 * PermissionType. Three Compose flags hold the grant status. Only the block handed to the
 * lifecycle helper's resume hook writes them, by calling checkPermissions with the same permission
 * names the cards request. Tapping a card only calls requestPermissions, so its label changes
 * after the next resume. The three cards repeat one layout, so a change to one usually needs the
 * same change to the other two.
 */
package com.nornelor.phoenix.setting

import android.Manifest
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.main.BaseActivity
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.compose.lifecycle.rememberLifecycle
import model.PermissionType
import theme.AppTheme
import theme.HintTextColor
import theme.PageBackground
import theme.SecondaryTextColor
import util.checkPermissions
import util.requestPermissions
import widget.ArrowRight
import widget.TopBar

/**
 * @Des 权限管理
 */
class PermissionAct : BaseActivity() {
    /**
     * The whole screen is built in composition; savedInstanceState is only passed up to
     * BaseActivity and never read here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                val systemUiController = rememberSystemUiController()
                // Keyed on Unit, so the status bar is styled once when this content enters
                // composition, not on every recomposition; dark icons keep them visible on the
                // white bar.
                LaunchedEffect(Unit) {
                    systemUiController.setStatusBarColor(Color.White)
                    systemUiController.statusBarDarkContentEnabled = true
                }
                // Scaffold hands its inner padding to the content lambda as it, which the outer
                // Column applies so the list starts below TopBar; back navigation goes to
                // backPressed from BaseActivity.
                Scaffold(
                    topBar = {
                        TopBar(title = "系统权限管理", onBack = ::backPressed)
                    }
                ) {
                    // 权限授权状态
                    var cameraGranted by remember { mutableStateOf(false) }
                    // remember keeps these flags across recompositions, but each starts as false,
                    // so every card shows 去设置 until the resume block first runs.
                    var storageGranted by remember { mutableStateOf(false) }
                    var locationGranted by remember { mutableStateOf(false) }

                    // The resume block is the only writer of the three flags, so a label changes
                    // only when the screen resumes again, not when a click handler returns.
                    val lifecycle = rememberLifecycle()
                    // 页面恢复时刷新授权状态
                    lifecycle.setResumeBlock {
                        // Each assignment is a state write, so only Text reading that flag
                        // recomposes with the new label.
                        cameraGranted = checkPermissions(this@PermissionAct, Manifest.permission.CAMERA)
                        // These three names must match the ones the storage card requests; whether
                        // one grant among several is enough depends on how checkPermissions
                        // combines them.
                        storageGranted = checkPermissions(
                            this@PermissionAct,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO
                        )
                        // Only coarse location is checked here, although the location card
                        // requests coarse and fine together.
                        locationGranted =
                            checkPermissions(this@PermissionAct, Manifest.permission.ACCESS_COARSE_LOCATION)
                    }

                    // PageBackground shows around and between the cards, since each card paints
                    // its own white background on top of it.
                    Column(
                        modifier = Modifier
                            .padding(it)
                            .background(PageBackground)
                    ) {
                        Text(
                            text = "为保障产品和功能的使用，示例公司会向您申请手机系统权限，以下常用权限可以在这里操作管理",
                            modifier = Modifier.padding(12.dp),
                            color = HintTextColor,
                            fontSize = 16.sp
                        )

                        // 相机权限
                        val camera = PermissionType.CAMERA
                        // The whole card, description included, is the tap target; it requests
                        // CAMERA alone, the same single name the resume block checks.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                // 点击无水波纹
                                .clickable(
                                    interactionSource = MutableInteractionSource(),
                                    indication = null
                                ) {
                                    // 请求相机权限
                                    requestPermissions(this@PermissionAct, Manifest.permission.CAMERA)
                                }
                        ) {
                            // SpaceBetween pins the title to the left and the status-and-arrow
                            // group to the right; only top padding here, because the description
                            // below supplies the bottom spacing.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color.White)
                                    .padding(top = 12.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = camera.title,
                                    modifier = Modifier.padding(start = 12.dp, end = 12.dp)
                                )
                                // Status label and ArrowRight share their own Row so they stay
                                // together at the right edge and line up vertically.
                                Row(
                                    modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // 已允许访问 when cameraGranted is true, otherwise 去设置; the card
                                    // stays clickable either way, so tapping a granted card still
                                    // calls requestPermissions.
                                    Text(
                                        text = if (cameraGranted) "已允许访问" else "去设置",
                                        modifier = Modifier.padding(end = 6.dp),
                                        color = SecondaryTextColor,
                                        fontSize = 14.sp
                                    )
                                    ArrowRight()
                                }
                            }
                            // 9 dp above and 12 dp below the description close the card, balancing
                            // the 12 dp top padding of the title Row.
                            Text(
                                text = camera.desc,
                                modifier = Modifier.padding(start = 12.dp, top = 9.dp, end = 12.dp, bottom = 12.dp),
                                color = SecondaryTextColor,
                                fontSize = 13.sp
                            )
                        }
                        // 8 dp of page background between white cards acts as the divider.
                        Spacer(modifier = Modifier.height(8.dp))

                        // 存储权限
                        val storage = PermissionType.STORAGE
                        // Same structure as the camera card; only the PermissionType entry, the
                        // flag read and the requested names differ.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .clickable(
                                    interactionSource = MutableInteractionSource(),
                                    indication = null
                                ) {
                                    // 请求存储权限
                                    requestPermissions(
                                        this@PermissionAct,
                                        Manifest.permission.READ_MEDIA_VIDEO,
                                        Manifest.permission.READ_MEDIA_IMAGES,
                                        Manifest.permission.READ_MEDIA_AUDIO
                                    )
                                }
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color.White)
                                    .padding(top = 12.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = storage.title,
                                    modifier = Modifier.padding(start = 12.dp, end = 12.dp)
                                )
                                Row(
                                    modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // storageGranted covers three READ_MEDIA permissions at once,
                                    // so this label cannot show which of them is missing.
                                    Text(
                                        text = if (storageGranted) "已允许访问" else "去设置",
                                        modifier = Modifier.padding(end = 6.dp),
                                        color = SecondaryTextColor,
                                        fontSize = 14.sp
                                    )
                                    ArrowRight()
                                }
                            }
                            Text(
                                text = storage.desc,
                                modifier = Modifier.padding(start = 12.dp, top = 9.dp, end = 12.dp, bottom = 12.dp),
                                color = SecondaryTextColor,
                                fontSize = 13.sp
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))

                        // 位置权限
                        val location = PermissionType.LOCATION
                        // Requests coarse and fine location together, but the label follows coarse
                        // only, so a coarse-only grant already shows 已允许访问.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .clickable(
                                    interactionSource = MutableInteractionSource(),
                                    indication = null
                                ) {
                                    // 请求位置权限
                                    requestPermissions(
                                        this@PermissionAct,
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    )
                                }
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color.White)
                                    .padding(top = 12.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = location.title,
                                    modifier = Modifier.padding(start = 12.dp, end = 12.dp)
                                )
                                Row(
                                    modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Same label rule as the other cards, driven by
                                    // locationGranted.
                                    Text(
                                        text = if (locationGranted) "已允许访问" else "去设置",
                                        modifier = Modifier.padding(end = 6.dp),
                                        color = SecondaryTextColor,
                                        fontSize = 14.sp
                                    )
                                    ArrowRight()
                                }
                            }
                            Text(
                                text = location.desc,
                                modifier = Modifier.padding(start = 12.dp, top = 9.dp, end = 12.dp, bottom = 12.dp),
                                color = SecondaryTextColor,
                                fontSize = 13.sp
                            )
                        }
                        // As the last child with weight 1f, it takes up the Column's leftover
                        // height, so the page background fills the space below the location card.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }

    /**
     * Empty override of the BaseActivity hook; everything this screen shows comes from
     * PermissionType and the flags refreshed on resume.
     */
    override fun initData() {

    }
}
