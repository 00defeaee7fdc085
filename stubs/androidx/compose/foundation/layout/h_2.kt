// Thin names for Compose foundation-layout SizeKt under the obfuscated name h_2 (the compiled
// default forms: e = fillMaxWidth, d = fillMaxSize, m = size, f = height), and the Modifier
// extension t() that the sign-in texts call (fillMaxWidth: their text is centred across the width).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object h_2 {
    fun e(modifier: Modifier): Modifier = modifier.fillMaxWidth()
    fun d(modifier: Modifier): Modifier = modifier.fillMaxSize()
    fun m(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
    fun f(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
}

fun Modifier.t(): Modifier = fillMaxWidth()
