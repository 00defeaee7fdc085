package app.profile

import androidx.fragment.app.y_2
import app.navigation4.Converter

object ProfileFragmentFactory : Converter<y_2, androidx.fragment.app.Fragment> {
    /**
     * host is ignored; every call returns a new ProfileFragment.
     */
    override fun convert(host: y_2) = ProfileFragment()
}
