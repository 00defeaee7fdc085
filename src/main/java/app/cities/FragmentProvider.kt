package app.cities

import androidx.fragment.app.Fragment

/**
 * Supplies [fragment] as the owner of the view model store.
 */
class FragmentProvider(
    private val fragment: Fragment,
) : () -> Any? {

    /**
     * Returns the same fragment on every call; it is cast to ViewModelStoreOwner.
     */
    override fun invoke(): Any? = fragment
}
