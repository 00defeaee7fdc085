/*
 * Returns the same wrapped fragment on every call; ViewModelInitializer reads its viewModelStore.
 */
package address.suggestion

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
