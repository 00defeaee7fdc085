package app.shop.ui

import android.view.MotionEvent
import android.view.View

/**
 * Consumes every touch on the shop banner's scroller: the banner only moves by its own animation.
 */
class CartCharacteristic : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = true
}
