// R8-merged helper under its used name: the screen's content kept clear of the system bars
// (Compose foundation's systemBarsPadding).
package ef

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

fun Modifier.applyScreenInsets(): Modifier = systemBarsPadding()
