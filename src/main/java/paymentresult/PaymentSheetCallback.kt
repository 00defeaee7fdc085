/*
 * Passes bottom sheet state changes to the fragment's listener. Reaching the hidden state calls
 * hide, and sliding is ignored.
 */
package paymentresult

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PaymentSheetCallback(val fragment: PaymentResultBottomSheet) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Every state other than hidden is ignored.
        when (newState) {
            // BottomSheetBehavior.STATE_HIDDEN
            5 -> {
                fragment.listener?.hide()
            }
    }

}
}
