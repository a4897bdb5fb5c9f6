package app.compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.nornelor.phoenix.common.compose.utils.ComposeLifecycleObserver

/**
 * A lifecycle observer kept for this composition: added to the owner's lifecycle on entering
 * composition and removed again on leaving.
 */
@Composable
fun rememberLifecycle(): ComposeLifecycleObserver {
    val observer = remember(LocalContext.current) { ComposeLifecycleObserver() }
    val owner = LocalLifecycleOwner.current
    // Keyed on the owner and the observer, so the observer is added once on entering composition
    // and removed on leaving, not on each recomposition; a new owner or observer moves it.
    DisposableEffect(owner, observer) {
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
    return observer
}
