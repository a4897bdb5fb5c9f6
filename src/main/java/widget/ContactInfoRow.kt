package widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors

/** One line of a contact's details: its icon, its title and its content; tappable when onClick is given. */
@Composable
fun ContactInfoRow(title: String, content: String?, icon: (@Composable () -> Unit)? = null, onClick: (() -> Unit)? = null) {
    // A Compose row for one contact detail, with the widget Divider after it. clickable is applied
    // before padding, so the tap area includes the padding.
    Row(
        modifier = Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(horizontal = 15.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.invoke()
        Text(title, Modifier.padding(start = 8.dp), color = AppColors.textColor(), fontSize = 15.sp)
        // Null or blank content shows as --. weight(1f) takes the remaining width, so the value
        // sits against the end edge.
        Text(
            content?.takeIf { it.isNotBlank() } ?: "--",
            Modifier.weight(1f),
            color = if (onClick != null) AppColors.linkColor() else AppColors.valueColor(),
            fontSize = 15.sp,
            textAlign = TextAlign.End,
        )
    }
    // Resolves to the Divider in this package, since the material3 Divider is not imported in this
    // file.
    Divider()
}
