// Compose's Shape under the used R8 name. A decompiled shape overrides createOutline as a(size, layoutDirection,
// density), with the Size as its packed value (width's float bits high, height's low, as i1.f_2 reads them; Size's
// packed value is internal to Compose): createOutline hands the size on to a in that form.
package app.events2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface z0_2 : Shape {
    fun a(size: Long, layoutDirection: LayoutDirection, density: Density): Outline

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        a((size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL), layoutDirection, density)
}
