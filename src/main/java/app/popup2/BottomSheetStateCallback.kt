/*
 * Pushes the bottom sheet back to STATE_EXPANDED after each state change while the popup's
 * peekHeight is above zero. At zero or below, the sheet's state is left alone. Slide progress is
 * ignored.
 */
package app.popup2

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * BottomSheetCallback for PopupBottomSheet: keeps the sheet expanded while peekHeight is positive.
 */
class BottomSheetStateCallback(
    private val popup: PopupBottomSheet,
    private val behavior: BottomSheetBehavior<FrameLayout>
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (popup.peekHeight > 0) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
