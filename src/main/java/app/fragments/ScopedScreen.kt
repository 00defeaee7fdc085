package app.fragments

import androidx.fragment.app.y_2
import app.catalog.CategoryFragment
import app.navigation4.e_2

data class ScopedScreen(val scopeId: String) : e_2<y_2> {
    override fun h(host: y_2): Any {
        // Each call builds a new CategoryFragment carrying this screen's scopeId.
        return CategoryFragment().also {
            it.scopeId = scopeId
        }
    }
}
