package app.fragments

import androidx.fragment.app.y_2
import app.cities.CitiesFragment
import app.navigation4.e_2

data class ScopedListScreen(val scopeId: String) : e_2<y_2> {
    /**
     * Builds a new CitiesFragment each call, passing scopeId as a property rather than through
     * arguments.
     */
    override fun h(host: y_2): Any =
        CitiesFragment().also {
            it.scopeId = scopeId
        }
}
