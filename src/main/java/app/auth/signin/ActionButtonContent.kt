/*
 * Draws a back-arrow icon button pinned to the start edge of the enclosing box, or nothing when no
 * click handler is given.
 */
package app.auth.signin

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.testing.testId

@Composable
fun BoxScope.ActionButtonContent(
    onClick: (() -> Unit)?,
    testTag: String
) {
    // A null handler removes the button entirely rather than disabling it.
    if (onClick != null) {
        Row(
            modifier = Modifier
                .testId(testTag)
                .align(Alignment.CenterStart)
        ) {
            IconButton(onClick = onClick) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        }
    }
}
