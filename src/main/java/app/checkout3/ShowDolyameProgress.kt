package app.checkout3

import androidx.core.content.ContextCompat
import com.github.razir.progressbutton.a
import com.github.razir.progressbutton.f
import com.github.razir.progressbutton.i_2
import uz.uzum.app.R

internal class ShowDolyameProgress(private val fragment: CheckoutFragment) :
    Function1<i_2, Unit> {
        override fun invoke(params: i_2) {
            params.a = R.string.pay_dolyame
            // Resolved from the fragment context at call time, so the fragment must be attached.
            params.f = ContextCompat.getColor(
                fragment.requireContext(),
                R.color.white,
            )
        }
    }
