/*
 * Shows the stored user's profile as a Compose screen and lets the user replace their avatar.
 * Tapping the avatar opens a popup whose chosen action goes to requestPermission, which either
 * runs the camera or gallery picker behind a permission request or shows the current avatar full
 * size. Picked media goes to getPhoto, which fetches an OSS token from the view model and uploads
 * each file through uploadMedia. A finished upload clears the picker caches and asks the view
 * model to update the avatar. The screen watches the view model's state and shows the new URL once
 * that update loads; onDestroy cancels the latest upload.
 */
package com.nornelor.phoenix.mine

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.main.BaseActivity
import app.main.observeState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.manager.PictureCacheManager
import com.nornelor.phoenix.R
import com.nornelor.phoenix.popup.AvatarLargePop
import com.nornelor.phoenix.popup.AvatarPop
import app.entity.AliOssToken
import app.entity.User
import exception.UploadException
import java.io.File
import picker.ImagePicker
import profile.PersonalInfoLabels
import profile.PersonalInfoViewModel
import profile.UpdateAvatarRequest
import app.router.ActivityRouter
import app.state.LoadedState
import app.settings.SettingsStore
import theme.AppTheme
import theme.DividerColor
import theme.PageBackground
import theme.TextPrimary
import app.core.ToastUtils
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import util.OssUploader
import app.permission.PermissionGate
import widget.ArrowRight
import widget.PersonalInfoAvatar
import widget.PersonalInfoItem
import widget.TopBar

class PersonalInfoAct : BaseActivity() {

    /**
     * The viewModels delegate creates the view model lazily on first use and keeps it across
     * configuration changes, so uiState and getOssToken share one instance.
     */
    private val viewModel by viewModels<PersonalInfoViewModel>()
    /**
     * Holds the latest picker result so the token callback in getPhoto can read it after the
     * asynchronous token request returns.
     */
    private var pictures : List<LocalMedia>? = null

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                val systemUiController = rememberSystemUiController()
                // Keyed on Unit, so the status bar is styled once on first composition and not
                // again on recomposition.
                LaunchedEffect(Unit) {
                    systemUiController.setStatusBarColor(Color.White)
                    systemUiController.statusBarDarkContentEnabled = true
                }
                Scaffold(
                    topBar = {
                        TopBar(
                            title = stringResource(R.string.personal_info),
                            onBack = ::backPressed
                        )
                    }
                ) { paddingValues ->
                    var avatarUrl by remember { mutableStateOf(userInfo?.avatar) }
                    // Show the new avatar once the avatar update has succeeded
                    observeState(viewModel.uiState, onSuccess = { state ->
                        if (state !is LoadedState) return@observeState
                        if (state.source is UpdateAvatarRequest) {
                            // The safe cast sets avatarUrl to null if the loaded data is not a
                            // String.
                            avatarUrl = state.data as? String
                        }
                    })
                    Column(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize()
                            .background(PageBackground)
                    ) {
                        // Read from SettingsStore once and remembered, so these rows keep showing
                        // the values read at first composition.
                        val user by remember { mutableStateOf(SettingsStore.get("key_user", User::class.java)) }
                        Divider(modifier = Modifier.height(0.2.dp), color = DividerColor)
                        // The popup reports the chosen action back through requestPermission.
                        PersonalInfoAvatar(avatarUrl, avatarClick = {
                            AvatarPop(this@PersonalInfoAct, ::requestPermission).showPopupWindow()
                        })
                        // A null or blank nickname shows as an empty string, and birthday gets the
                        // same treatment; the other rows pass the raw, possibly null, value.
                        PersonalInfoItem(
                            PersonalInfoLabels.nickname,
                            user?.nickname?.takeIf { it.isNotBlank() } ?: "",
                        )
                        PersonalInfoItem(PersonalInfoLabels.gender, user?.gender)
                        PersonalInfoItem(
                            PersonalInfoLabels.birthday,
                            user?.birthday?.takeIf { it.isNotBlank() } ?: "",
                        )
                        PersonalInfoItem(PersonalInfoLabels.phone, user?.phone)
                        Spacer(modifier = Modifier.height(10.dp))
                        PersonalInfoItem(PersonalInfoLabels.school, user?.school)
                        PersonalInfoItem(PersonalInfoLabels.college, user?.college)
                        PersonalInfoItem(PersonalInfoLabels.counselor, user?.counselor)
                        // indication = null makes the whole row clickable without a ripple;
                        // navigation uses the target activity's name as a string.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .clickable(
                                    interactionSource = MutableInteractionSource(),
                                    indication = null
                                ) { ActivityRouter.goto("MoreOrganizationInfoAct") },
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "更多组织信息",
                                modifier = Modifier.padding(vertical = 20.dp, horizontal = 15.dp),
                                color = TextPrimary,
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center
                            )
                            ArrowRight(
                                modifier = Modifier.padding(
                                    top = 0.dp,
                                    start = 0.dp,
                                    bottom = 0.dp,
                                    end = 15.dp
                                )
                            )
                        }
                        // The weighted spacer takes up the Column's leftover height, keeping the
                        // rows packed at the top.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }

    override fun initView() { }

    /**
     * Called only after an upload succeeds, so the cropped or compressed files have already been
     * sent before their cache directories are removed.
     */
    private fun clearCache() {
        // Clear selected and compress cache
        PictureCacheManager.deleteCacheDirFile(this, SelectMimeType.ofImage())
        // Delete all cache directories for audio, images, and video
        PictureCacheManager.deleteAllCacheDirFile(this)
    }

    /**
     * Camera and the large preview are handled in the when; gallery falls through to the if below,
     * since the when's else branch does nothing.
     */
    private fun requestPermission(type: AvatarPop.AvatarAction) {
        when (type) {
            AvatarPop.AvatarAction.TAKE_PHOTO -> {
                // The picker runs only after the camera permission callback fires; its result,
                // cropped, goes to getPhoto.
                PermissionGate.requestCamera(this) { ImagePicker.takePhoto(this@PersonalInfoAct, isCrop = true, callback = ::getPhoto) }
            }

            AvatarPop.AvatarAction.VIEW_LARGE_IMAGE -> {
                // Only a non-blank URL starting with "http" is previewed; the preview path returns
                // from the function, so the toast and the gallery check below are skipped.
                userInfo?.avatar?.takeIf { it.isNotBlank() && it.startsWith("http") }
                    ?.let {
                        AvatarLargePop(this@PersonalInfoAct, it).showPopupWindow()
                        return
                    }
                // Reached when there is no usable avatar URL; after the toast, the gallery check
                // below is false and nothing else happens.
                ToastUtils.show("暂无头像预览")
            } //查看大头照
            else -> Unit
        }
        if (type == AvatarPop.AvatarAction.PICKER_FROM_GALLERY) {
            // Storage permission gates the gallery picker, which crops its selection and hands it
            // to getPhoto.
            PermissionGate.requestStorage(this) { ImagePicker.pickFromGallery(
                this@PersonalInfoAct,
                1,
                isCrop = true,
                callback = ::getPhoto
            ) }
        }
    }

    /**
     * Stores the selection first, then uploads inside the token callback, so the selection comes
     * from the pictures field at the moment the token arrives.
     */
    private fun getPhoto(list: List<LocalMedia>) {
        pictures = list
        viewModel.getOssToken { ossToken ->
            val uploaded = ossToken?.let { token ->
                pictures?.let { selected ->
                    for (media in selected) {
                        // The for loop makes the inner let return Unit, so uploaded is non-null
                        // whenever both the token and the selection were present, even for an
                        // empty list.
                        uploadMedia(token, media)
                    }
                }
            }
            // A null token or a null selection leaves uploaded null and throws UploadException
            // from inside the token callback.
            if (uploaded == null) {
                throw UploadException("上传失败，原因无法获取ossToken")
            }
        }
    }

    /**
     * Each uploadMedia call overwrites this, so only the most recent upload can be cancelled in
     * onDestroy.
     */
    private var uploadTask: OSSAsyncTask<*>? = null
    private fun uploadMedia(ossToken: AliOssToken, media: LocalMedia) {
        // Prefers the cropped file, then the compressed one, then the original path.
        val path = if (media.isCut) media.cutPath
        else if (media.isCompressed) media.compressPath
        else media.realPath
        // With time 123 and path "/a/b.png", lastIndexOf finds the dot, the suffix is ".png" and
        // the key becomes "123avatar.png"; a path with no dot gets ".jpg".
        val index = path.lastIndexOf(".").let { i -> if (i != -1) i else null }
        val suffix = index?.let { path.substring(it) } ?: ".jpg"
        val currentTime = System.currentTimeMillis()
        val fileKey: String = "$currentTime" + "avatar${suffix}"
        // Turns the local path into a file Uri for OssUploader, which calls uploadSuccess with the
        // resulting avatar URL.
        val uri = path.let(::File).let(Uri::fromFile)
        uploadTask = OssUploader.upload(fileKey, uri, ossToken, ::uploadSuccess)
    }

    /**
     * The view model's updateAvatar leads to the LoadedState that the screen's observer turns into
     * the new avatarUrl.
     */
    private fun uploadSuccess(avatarUrl: String) {
        clearCache()
        viewModel.updateAvatar(avatarUrl)
    }

    override fun onDestroy() {
        // Cancels a pending upload so uploadSuccess does not run against a destroyed activity.
        uploadTask?.cancel()
        super.onDestroy()
    }
}
