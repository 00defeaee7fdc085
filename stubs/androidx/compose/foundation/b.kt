// The obfuscated Modifier extension androidx.compose.foundation.b(interactionSource, indication, onClick)
// = Compose foundation clickable.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

fun Modifier.b(interactionSource: MutableInteractionSource, indication: Indication?, onClick: () -> Unit): Modifier =
    clickable(interactionSource = interactionSource, indication = indication, onClick = onClick)
