/*
 * Progress-button configurator for the Dolyame payment button: sets the params' a to the
 * pay_dolyame text resource and f to white, resolved through the fragment's context.
 */
package app.checkout3

import androidx.core.content.ContextCompat
import com.github.razir.progressbutton.a
import com.github.razir.progressbutton.f
import com.github.razir.progressbutton.ProgressParams
import uz.uzum.app.R

internal class ShowDolyameProgress(private val fragment: CheckoutFragment) :
    Function1<ProgressParams, Unit> {
        override fun invoke(params: ProgressParams) {
            params.a = R.string.pay_dolyame
            params.f = ContextCompat.getColor(
                fragment.requireContext(),
                R.color.white,
            )
        }
    }
