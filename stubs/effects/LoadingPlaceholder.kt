// The loading placeholder modifier under the name the cart's discount sheet imports (the placeholder library is
// not served): hands on to cc.d_2.D, a plain square-cornered placeholder drawn while visible.
package effects

import androidx.compose.ui.Modifier

fun Modifier.loadingPlaceholder(visible: Boolean): Modifier = cc.d_2.D(this, visible)
