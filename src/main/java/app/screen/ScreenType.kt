/*
 * The closed set of presentations that ScreenContent understands. Sizes are given in dp, and icons
 * are drawable resource ids.
 */
package app.screen

import uz.uzum.app.R

sealed interface ScreenType {
    object EmptyScreen : ScreenType

    data class Dialog(
        val cornerRadius: Float = 12f,
        val horizontalPadding: Float = 16f
    ) : ScreenType

    data class BottomSheet(
        val cornerRadius: Float = 12f,
        val dragIcon: Int? = R.drawable.ic_draggable,
        val dismissIcon: Int? = R.drawable.ic_modal_dismiss,
    ) : ScreenType
}
