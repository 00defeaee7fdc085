/*
 * Acts as a one-argument function that binds FragmentLanriLorBinding to the fragment's root view.
 * requireView throws if that view does not exist yet.
 */
package lanrilor

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import ru.mivevik.order.checks.databinding.FragmentLanriLorBinding

class LanriLorBinder : Lambda<FragmentLanriLorBinding>(1), Function1<Fragment, FragmentLanriLorBinding> {
    override fun invoke(fragment: Fragment): FragmentLanriLorBinding {
        return FragmentLanriLorBinding.bind(fragment.requireView())
    }
}
