/*
 * Progress-button configurator for the not-approved installment state: sets a to the not-approved
 * text resource and f to white, resolved through the fragment's context.
 */
package app.checkout3

import androidx.core.content.ContextCompat
import com.github.razir.progressbutton.a
import com.github.razir.progressbutton.b
import com.github.razir.progressbutton.f
import com.github.razir.progressbutton.ProgressParams
import uz.uzum.app.R

internal class ShowNotApprovedProgress(private val fragment: CheckoutFragment) : Function1<ProgressParams, Unit> {override operator fun invoke(params: ProgressParams) {
            params.a = R.string.pay_by_installment_not_approved
            params.f = ContextCompat.getColor(
                fragment.requireContext(),
                R.color.white,
            )
            // Unlike the Dolyame configurator, this one also sets b to 0.
            params.b = 0
        }
}
