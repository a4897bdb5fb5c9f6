/*
 * Wraps the material3 Divider. The inner call passes color, which only the material3 version
 * accepts, so the function does not call itself.
 */
package widget

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors

/** A 0.2 dp line in the divider colour. */
@Composable
fun Divider(modifier: Modifier = Modifier) {
    Divider(modifier.then(Modifier.height(0.2.dp)), color = AppColors.dividerColor())
}
