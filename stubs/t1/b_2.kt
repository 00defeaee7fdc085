// Under the used R8 name: Compose's PointerIcon for an Android pointer icon type.
package t1

import androidx.compose.ui.input.pointer.PointerIcon

fun b_2(pointerIconType: Int): PointerIcon = PointerIcon(pointerIconType)
