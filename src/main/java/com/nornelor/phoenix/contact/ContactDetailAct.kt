/*
 * Shows one contact's details in a Compose screen: it reads a Contact parcelable from the
 * launching intent, asks ContactViewModel to load that contact by userId, and renders avatar,
 * name, phone, address and remark from the loaded result. A PageStateHolder that starts in loading
 * drives StateCompose. The observer on uiStateFlow moves it to loading, error or success, and only
 * a LoadedState whose source is LoadInfoAction changes the shown contact. The intent's contact
 * supplies only the userId; every displayed field comes from the view model's data.
 */
package com.nornelor.phoenix.contact

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.nornelor.phoenix.R
import viewmodel.ContactViewModel
import viewmodel.LoadInfoAction
import app.main.BaseActivity
import app.main.observeState
import theme.AppTheme
import theme.PageBackground
import widget.ContactInfoRow
import widget.TopBar
import app.state.ui.PageStateHolder
import app.state.ui.StateCompose
import app.entity.Contact
import util.PhoneUtilsKt
import app.state.LoadedState

/**
 * Takes its contact from the "contact_key" parcelable inside the "bundle_name" bundle extra of the
 * intent that starts it.
 */
class ContactDetailAct : BaseActivity() {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and outlives configuration
     * changes.
     */
    private val viewModel: ContactViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取传递过来的Parcelable对象
        val contact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the class-typed getParcelable overload is used, and older versions use
            // the untyped one. Both yield null when the bundle or key is missing, and a null
            // contact leads to the empty page.
            intent.getBundleExtra("bundle_name")
                ?.getParcelable("contact_key", Contact::class.java)
        } else {
            intent.getBundleExtra("bundle_name")?.getParcelable<Contact>("contact_key")
        }

        setContent {
            AppTheme {
                // The status bar is made white with dark icons once, because the effect is keyed
                // on Unit.
                val systemUiController = rememberSystemUiController()
                LaunchedEffect(Unit) {
                    systemUiController.setStatusBarColor(Color.White)
                    systemUiController.statusBarDarkContentEnabled = true
                }
                // Stays null until a matching LoadedState arrives, so before that the avatar and
                // every row get null content.
                var contactInfo by remember { mutableStateOf<Contact?>(null) }
                // 加载数据
                LaunchedEffect(contact) { contact?.let { viewModel.loadInfoById(it.userId) } }

                // 内容区域
                Scaffold(
                    topBar = {
                        TopBar(title = "", onBack = ::backPressed)
                    }
                ) { padding ->
                    val pageStateHolder = remember { PageStateHolder(PageStateHolder.loading()) }

                    // 根据界面状态更新页面状态和联系人信息
                    LaunchedEffect(Unit) { observeState(
                        viewModel.uiStateFlow,
                        { pageStateHolder.update(PageStateHolder.loading()) },
                        {
                            // The failure value is kept as the page state's extra so the error
                            // page can use it, and true is returned to observeState.
                            pageStateHolder.update(PageStateHolder.error(extra = it))
                            true
                        },
                        { state ->
                            if (state is LoadedState && state.source is LoadInfoAction) {
                                // Other LoadedState sources are ignored. The safe cast means data
                                // that is not a Contact sets contactInfo to null, and success is
                                // still published with that null.
                                contactInfo = state.data as? Contact
                                // For example, a LoadedState(source = LoadInfoAction, data =
                                // Contact) stores the contact and then switches the page to
                                // success. StateCompose then draws the Column below with the new
                                // fields.
                                pageStateHolder.update(PageStateHolder.success(contactInfo))
                            }
                        }
                    ) }

                    // 页面内容区域
                    StateCompose<Contact?>(
                        modifier = Modifier.fillMaxSize(),
                        pageState = pageStateHolder,
                        loading = {
                            // 加载获取数据，没有联系人时显示空页面
                            contact?.let {
                                // The loading slot requests the load by userId. The LaunchedEffect
                                // keyed on contact does the same, so either path starts the fetch.
                                viewModel.loadInfoById(it.userId)
                            } ?: run {
                                // With no contact from the intent there is nothing to load, so the
                                // page goes straight to empty instead of staying in loading.
                                pageStateHolder.update(PageStateHolder.empty())
                            }
                        }
                    ) {
                        // Scaffold's padding is applied here so the content starts below the
                        // TopBar.
                        Column(
                            modifier = Modifier
                                .padding(padding)
                                .background(PageBackground)
                        ) {
                            // 头像
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 10.dp, top = 16.dp, end = 10.dp),
                                colors = CardDefaults.cardColors(containerColor = Color.White)
                            ) {
                                // The same default avatar is used as both placeholder and error
                                // image, so a slow, failed or missing headImg always shows it. The
                                // large corner radius rounds the 60dp image.
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data(contactInfo?.headImg)
                                        .transformations(RoundedCornersTransformation(99f))
                                        .build(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .padding(18.dp)
                                        .size(60.dp),
                                    placeholder = painterResource(R.drawable.ic_default_avatar),
                                    error = painterResource(R.drawable.ic_default_avatar)
                                )
                            }

                            // 详情
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 10.dp, top = 13.dp, end = 10.dp),
                                colors = CardDefaults.cardColors(containerColor = Color.White)
                            ) {
                                // All rows pass an empty title, so only the icon and the nullable
                                // content identify each field.
                                ContactInfoRow(
                                    title = "",
                                    content = contactInfo?.trueName,
                                    icon = { Icon(Icons.Default.Person, contentDescription = null) }
                                )
                                // Only this row is clickable. A null or blank phone makes the tap
                                // do nothing, and otherwise the number goes to dialPhone with this
                                // activity as context and false as the third argument.
                                ContactInfoRow(
                                    title = "",
                                    content = contactInfo?.phone,
                                    icon = { Icon(Icons.Default.Phone, contentDescription = null) },
                                    onClick = {
                                        // 号码不为空时拨打电话
                                        contactInfo?.phone
                                            ?.takeIf { it.isNotBlank() }
                                            ?.let { phone -> PhoneUtilsKt.dialPhone(this@ContactDetailAct, phone, false) }
                                    }
                                )
                                ContactInfoRow(
                                    title = "",
                                    content = contactInfo?.address,
                                    icon = { Icon(Icons.Default.LocationOn, contentDescription = null) }
                                )
                                // The remark row has no icon, unlike the three rows above it.
                                ContactInfoRow(
                                    title = "",
                                    content = contactInfo?.remark
                                )
                            }
                            // Weight 1f lets the spacer take any height left over in the Column
                            // below the cards.
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }

    /**
     * Overrides the BaseActivity hook. The body is empty because this screen creates nothing of
     * its own to free; the view model is cleared by its owner.
     */
    override fun releaseResources() {
    }

}
