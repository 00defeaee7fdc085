/*
 * Shared corner shapes for list items, buttons and bottom sheets; the first two use the same 16 dp
 * radius.
 */
package app.contact

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object ContactDefaults {
    val ListItemShape = RoundedCornerShape(16.dp)
    val ButtonShape = RoundedCornerShape(16.dp)
    val BottomSheetShape = RoundedCornerShape(32.dp)
}
