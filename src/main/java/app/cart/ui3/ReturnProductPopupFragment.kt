/*
 * Inflates the return-product popup layout in i0. In u0 it makes the underlined part of the
 * description clickable through LinkSpan, and the close icon calls dismiss. Taps on the link reach
 * whatever callback is stored in onDetailsClick.
 */
package app.cart.ui3

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.c_2
import lt.r_2
import uz.uzum.app.R

class ReturnProductPopupFragment : c_2() {

    /**
     * When this is null, tapping the link does nothing.
     */
    var onDetailsClick: (() -> Unit)? = null

    override fun i0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_return_product_popup, container, false)
    }

    override fun u0(view: View, savedInstanceState: Bundle?) {
        val details: TextView = view.findViewById(R.id.details)
        val close: ImageView = view.findViewById(R.id.return_product_popup_close)
        val string = getString(R.string.return_product_popup_description_underlined)

        val span = LinkSpan(this)
        val descriptionSpan = SpannableStringBuilder(getString(R.string.return_product_popup_description)).apply {
            // The span covers string.length characters from start, which is the value r_2.p0
            // returns for this text and the underlined string.
            val start = r_2.p0(this, string, 0, false, 6)
            setSpan(span, start, start + string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        details.text = descriptionSpan
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan's
        // onClick.
        details.movementMethod = LinkMovementMethod.getInstance()

        close.setOnClickListener { dismiss() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
