/*
 * Sets the pay button's progress parameters: a to the pay_with_uzcard string resource, f to white
 * resolved from the fragment's context, b to 0; requireContext throws if the fragment is detached.
 */
package app.checkout3

import androidx.core.content.ContextCompat
import com.github.razir.progressbutton.a
import com.github.razir.progressbutton.b
import com.github.razir.progressbutton.f
import com.github.razir.progressbutton.ProgressParams
import uz.uzum.app.R

internal class PayButtonProgressConfig(private val fragment: CheckoutFragment) : (ProgressParams) -> Unit {
    override fun invoke(progressState: ProgressParams) {
        progressState.a = R.string.pay_with_uzcard
        progressState.f = ContextCompat.getColor(fragment.requireContext(), R.color.white)
        progressState.b = 0
    }
}
