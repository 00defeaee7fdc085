package app.landing

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.y_2
import app.navigation4.Converter
import landingpage.LandingFragment

class LandingFragmentFactory(
    private val scopeId: String
) : Converter<y_2> {
    /**
     * Builds a new fragment on every call and ignores value; scopeId is carried in its bundle.
     */
    override fun convert(value: y_2): Any {
        val fragment: Fragment = LandingFragment()
        val bundle = Bundle()
        bundle.putString("scopeId", scopeId)
        fragment.E0(bundle)
        return fragment
    }
}
