package screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter
import app.onboarding.ChangeLanguageFragment

/** The first-run language screen ("changeLanguage"): picking a language there starts the onboarding. */
object ChangeLanguageFragmentCreator : Converter<FragmentFactory, Fragment> {
    override fun convert(input: FragmentFactory): Fragment = ChangeLanguageFragment()
}
