/*
 * Draws the right-arrow icon with no content description, so accessibility services treat it as
 * decorative.
 */
package widget

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.nornelor.phoenix.R
import theme.AppColors

/** Draws the arrow drawable tinted with AppColors.arrowColor(). */
@Composable
fun ArrowRight(modifier: Modifier = Modifier) {
    Icon(painterResource(R.drawable.ic_arrow_right), null, modifier, AppColors.arrowColor())
}
