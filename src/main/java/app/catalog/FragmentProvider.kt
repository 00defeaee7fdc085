/*
 * Supplies the fragment passed in at construction, the same instance on every call.
 */
package app.catalog

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
