/*
 * Builds the popup's Compose content from popup.popupModel. Each callback wraps the same
 * PopupBottomSheet, so closing, button taps and height reports all act on it.
 */
package app.popup2

import androidx.compose.runtime.Composer

/**
 * Main popup content.
 */
class PopupContentBlock(private val popup: PopupBottomSheet) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        PopupContent(
            popup.popupModel,
            ClosePopupAction(popup),
            PopupButtonClickHandler(popup),
            BottomSheetStateSetter(popup),
            PopupPeekHeightUpdater(popup),
            composer,
            8
        )
    }
}
