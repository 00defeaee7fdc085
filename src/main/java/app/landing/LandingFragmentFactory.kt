/*
 * Creates the landing fragment and attaches a new argument bundle that holds the scope id under
 * the key "scopeId". A null id is put into the bundle as null.
 */
package app.landing

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter
import pepsi.PepsiLandingFragment as LandingFragment

class LandingFragmentFactory(
    private val scopeId: String?
) : Converter<FragmentFactory, Fragment> {
    override fun convert(value: FragmentFactory): Fragment {
        val fragment: Fragment = LandingFragment()
        val bundle = Bundle()
        bundle.putString("scopeId", scopeId)
        fragment.arguments = bundle
        return fragment
    }
}
