/*
 * Draws a white bar 45 dp high across the full width, with a tappable back icon on the left and a
 * bold one-line title. Both inner boxes sit in one outer Box, so the title box, which fills the
 * bar, is laid over the back area.
 */
package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nornelor.phoenix.R
import theme.AppColors

/**
 * A bar of height 45 with a clickable back area and a title box. Omitted values become Modifier,
 * a fixed title string and a back tap that does nothing.
 */
@Composable
fun TopBar(modifier: Modifier = Modifier, title: String = "标题", onBack: () -> Unit = {}) {
    // The caller's modifier comes first in the chain, so a size it sets wins over the fixed height
    // and width.
    Box(modifier = modifier.then(Modifier.height(45.dp).fillMaxWidth().background(Color.White))) {
        // The back area is at least 32 dp wide and spans the bar's height; a null indication means
        // a tap shows no ripple.
        Box(
            modifier = Modifier.defaultMinSize(minWidth = 32.dp).fillMaxHeight()
                .clickable(interactionSource = MutableInteractionSource(), indication = null, onClick = onBack),
        ) {
            Icon(painterResource(R.drawable.ic_back), "返回键", Modifier.padding(15.dp, 13.dp))
        }
        // The title is centred in the whole bar, not in the space beside the back area, and
        // ellipsizes on one line.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = title,
                color = AppColors.textColor(),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
