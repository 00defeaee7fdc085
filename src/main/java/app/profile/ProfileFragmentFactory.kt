package app.profile

import androidx.fragment.app.y_2
import app.navigation4.Converter

object ProfileFragmentFactory : Converter {
    /**
     * host is ignored; every call returns a new ProfileFragment.
     */
    override fun convert(host: y_2) = ProfileFragment()
}
