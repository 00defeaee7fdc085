package faq

import androidx.fragment.app.y_2
import app.faq.presentation.FaqFragment
import app.navigation4.e_2

/** The FAQ screen of the activity whose Koin scope is [scopeId]; each call makes a new fragment. */
data class FaqScreenFactory(val scopeId: String) : e_2<y_2> {
    override fun h(host: y_2): Any = FaqFragment.newInstance(scopeId)
}
