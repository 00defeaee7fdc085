package faq

import androidx.fragment.app.FragmentFactory
import app.faq.presentation.FaqFragment
import app.navigation4.e_2

/** The FAQ screen of the activity whose Koin scope is [scopeId]; each call makes a new fragment. */
data class FaqScreenFactory(val scopeId: String) : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any = FaqFragment.newInstance(scopeId)
}
