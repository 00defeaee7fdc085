/*
 * Fills a ProgressParams for the card pay button: a gets the pay-with-card string id, f gets white
 * resolved through the fragment's context, and b gets 0.
 */
package app.checkout3

import androidx.core.content.ContextCompat
import com.github.razir.progressbutton.ProgressParams
import com.github.razir.progressbutton.a
import com.github.razir.progressbutton.b
import com.github.razir.progressbutton.f
import uz.uzum.app.R

/** Конфигуратор параметров прогресса кнопки оплаты картой. */
internal class PayButtonProgressConfigurator(private val fragment: CheckoutFragment) : Function1<ProgressParams, Unit> {
    override fun invoke(p: ProgressParams) {
        p.a = R.string.pay_with_card
        // requireContext throws IllegalStateException when the fragment is detached, so this must
        // run only while it is attached.
        p.f = ContextCompat.getColor(fragment.requireContext(), R.color.white)
        p.b = 0
    }
}
