package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.nornelor.phoenix.R
import theme.AppColors

/**
 * A label on the left and its value on the right, then the divider. A null or blank value is
 * shown as "--". An omitted onClick leaves the value without a click action.
 */
@Composable
fun PersonalInfoItem(
    label: String,
    value: String?,
    divider: @Composable () -> Unit = { Divider() },
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp),
            color = AppColors.textColor(),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
        val displayValue = if (value != null && value.isNotBlank()) value else "--"
        // With a null onClick the value is still clickable, but the tap does nothing.
        val onValueClick = remember(onClick) { { onClick?.invoke(); Unit } }
        Text(
            text = displayValue,
            modifier = Modifier.weight(1f).padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 20.dp)
                .clickable(interactionSource = MutableInteractionSource(), indication = null, onClick = onValueClick),
            // Highlighted only when the value is clickable and not blank
            color = if (onClick != null && value != null && value.isNotBlank()) AppColors.linkColor() else AppColors.valueColor(),
            fontSize = 16.sp,
            textAlign = TextAlign.End,
        )
    }
    // The divider is composed after the row is closed, so it sits outside it.
    divider()
}

/**
 * The whole row is clickable through avatarClick. avatar may be null and goes straight into the
 * image request.
 */
@Composable
fun PersonalInfoAvatar(avatar: String?, avatarClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White)
            .clickable(interactionSource = MutableInteractionSource(), indication = null, onClick = avatarClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "\u5934\u50cf",
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp),
            color = AppColors.textColor(),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
        val request = ImageRequest.Builder(LocalContext.current).data(avatar)
            .transformations(RoundedCornersTransformation(99f)).crossfade(true).build()
        // The image is sized 48, with 15 at the end edge.
        AsyncImage(
            model = request,
            contentDescription = "\u5934\u50cf",
            modifier = Modifier.padding(end = 15.dp).size(48.dp),
            placeholder = painterResource(R.drawable.ic_default_avatar),
            error = painterResource(R.drawable.ic_default_avatar),
            contentScale = ContentScale.Crop,
        )
    }
    Divider()
}
