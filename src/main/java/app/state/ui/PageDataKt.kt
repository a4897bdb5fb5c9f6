/*
 * Draws a page as one of four states read from a PageStateHolder (loading, empty, error, success),
 * each centered in a Box. StateCompose switches on the holder's mState. The error view sits in a
 * tappable box whose tap sets mState back to Loading, which shows the loading content and runs the
 * loading callback again. Within this file only that retry tap writes the state.
 */
package app.state.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 页面主要的状态布局
 */
@Composable
fun <T> StateCompose(
    modifier: Modifier = Modifier,
    pageState: PageStateHolder = rememberPageState(),
    loading: () -> Unit,
    loadingContent: (@Composable BoxScope.() -> Unit)? = StateComposeConfig.instance.loadingContent,
    emptyContent: (@Composable BoxScope.(PageData.Empty) -> Unit)? = StateComposeConfig.instance.emptyContent,
    errorContent: (@Composable BoxScope.(PageData.Error) -> Unit)? = StateComposeConfig.instance.errorContent,
    contentComponentBlock: @Composable (BoxScope.(PageData.Success<T>) -> Unit)
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        when (pageState.mState) {
            is PageData.Empty -> {
                // A null emptyContent draws nothing here, leaving the Box blank.
                emptyContent?.invoke(this, pageState.mState as PageData.Empty)
            }
            is PageData.Error -> {
                // Tapping anywhere on the error area sets mState to Loading, so the next
                // composition takes the Loading branch and calls loading again.
                StateBoxCompose(retry = { pageState.mState = PageData.Loading }) {
                    errorContent?.invoke(this, pageState.mState as PageData.Error)
                }
            }
            is PageData.Loading -> {
                // Even with a null loadingContent, the loading callback below still runs.
                loadingContent?.invoke(this)
                // Runs once each time the page enters Loading, not on every recomposition.
                LaunchedEffect(Unit) { loading.invoke() }
            }
            is PageData.Success<*> -> {
                // The cast is unchecked because T is erased, so a Success holding another type
                // fails only when the content uses its data.
                @Suppress("UNCHECKED_CAST")
                contentComponentBlock.invoke(this, pageState.mState as PageData.Success<T>)
            }
        }
    }
}

/**
 * 可点击的容器，点击时触发重试
 */
@Composable
private fun StateBoxCompose(
    retry: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // With indication set to null, a tap shows no ripple or other visual feedback.
    Box(
        modifier = Modifier.clickable(
            interactionSource = MutableInteractionSource(),
            indication = null
        ) {
            retry.invoke()
        },
        contentAlignment = Alignment.Center
    ) {
        content.invoke(this)
    }
}

@Composable
private fun rememberPageState(state: PageData = PageData.Loading): PageStateHolder {
    // `state` is used only on first composition; later argument values are ignored. The holder
    // can't be saved in a Bundle, so it is only remembered.
    return remember { PageStateHolder(state) }
}
