/*
 * Records POPUP_CLOSED with no button, then dismisses the popup.
 */
package app.popup2

import com.telsatro.keanalytics.data_classes.EventTypes

/**
 * Close popup action.
 */
class ClosePopupAction(private val popup: PopupBottomSheet) : () -> Unit {
    override fun invoke() {
        popup.sendEvent(EventTypes.POPUP_CLOSED, null)
        popup.dismissPopup()
    }
}
