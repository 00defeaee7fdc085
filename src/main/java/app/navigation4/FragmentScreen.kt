/*
 * Fragment screen built by a converter from a FragmentFactory, keyed by screenName or else by its
 * class name.
 */
package app.navigation4

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

open class FragmentScreen(
    val screenName: String? = null,
    val fragmentFactory: Converter<FragmentFactory, Fragment>
) : AppScreen() {
    override val screenKey: String
        get() = screenName ?: super.screenKey
}
