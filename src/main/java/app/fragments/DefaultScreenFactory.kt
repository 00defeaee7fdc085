/*
 * A singleton whose h always returns a fresh AuthFragment, ignoring the host.
 */
package app.fragments

import androidx.fragment.app.FragmentFactory
import auth2.AuthFragment
import app.navigation4.e_2

object DefaultScreenFactory : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any {
        return AuthFragment()
    }
}
