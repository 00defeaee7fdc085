/*
 * A clickable span that calls the fragment's onDetailsClick, if it is set, and sets its text
 * colour from R.color.link_rest.
 */
package app.cart.ui3

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import uz.uzum.app.R

class LinkSpan(private val fragment: ReturnProductPopupFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.onDetailsClick?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // requireContext throws if the fragment is not attached when the span is drawn.
        ds.color = j3.a_2.d_2.a(fragment.requireContext(), R.color.link_rest)
    }
}
