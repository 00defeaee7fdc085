/*
 * Creates a CategoryFragment and sets scopeId as a property rather than a bundle argument, like
 * ScopedListScreen.
 */
package app.fragments

import androidx.fragment.app.FragmentFactory
import app.catalog.CategoryFragment
import app.navigation4.e_2

data class ScopedScreen(val scopeId: String) : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any {
        return CategoryFragment().also {
            it.scopeId = scopeId
        }
    }
}
