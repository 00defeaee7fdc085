package app.fragments

import androidx.fragment.app.y_2
import auth2.AuthFragment
import app.navigation4.e_2

object DefaultScreenFactory : e_2<y_2> {
    /**
     * Ignores host and returns a new AuthFragment on every call.
     */
    override fun h(host: y_2): Any {
        return AuthFragment()
    }
}
