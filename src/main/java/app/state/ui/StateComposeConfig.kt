package app.state.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nornelor.phoenix.R
import theme.AppColors

/**
 * What StateCompose shows while loading, when empty and on an error. These are public and
 * non-final, so the defaults can be replaced.
 */
class StateComposeConfig {
    var loadingContent: (@Composable BoxScope.() -> Unit)? = {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator(Modifier.size(48.dp), color = AppColors.primaryColor(), strokeWidth = 3.dp)
            // This label is a fixed literal, unlike the empty and error contents, which take their
            // text from the string resources.
            Text("加载中...", Modifier.padding(top = 3.dp))
        }
    }
    var emptyContent: (@Composable BoxScope.(PageData.Empty) -> Unit)? = {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(R.drawable.ic_state_empty), "空白缺省页图标")
            Text(stringResource(R.string.state_empty), color = Color(0xFFA9B7B7), fontSize = 16.sp)
        }
    }
    var errorContent: (@Composable BoxScope.(PageData.Error) -> Unit)? = {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(R.drawable.ic_state_error), "错误缺省页图标")
            Text(stringResource(R.string.state_error), color = Color(0xFFA9B7B7), fontSize = 16.sp)
            Text(stringResource(R.string.state_error_retry), Modifier.padding(top = 10.dp), color = AppColors.primaryColor(), fontSize = 16.sp)
        }
    }

    companion object {
        val instance = StateComposeConfig()
    }
}
