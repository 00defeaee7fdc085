/*
 * Creates a CitiesFragment and sets its scopeId property directly rather than through an argument
 * bundle.
 */
package app.fragments

import androidx.fragment.app.FragmentFactory
import app.cities.CitiesFragment
import app.navigation4.e_2

/**
 * scopeId is copied onto the fragment as a property each time h runs.
 */
data class ScopedListScreen(val scopeId: String) : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any =
        CitiesFragment().also {
            it.scopeId = scopeId
        }
}
