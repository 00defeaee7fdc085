// Thin names for Compose ui resources under the obfuscated names b2.b_2 (colorResource) and
// b2.e_2 (painterResource), in the source form that composables call.
package b2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

object b_2 {
    @Composable
    fun a(id: Int): Color = colorResource(id)
}

object e_2 {
    @Composable
    fun a(id: Int): Painter = painterResource(id)
}
