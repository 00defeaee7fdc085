package feedback

import androidx.fragment.app.FragmentFactory
import app.navigation4.e_2

/** The reviews screen of a scope, its action bar shown when [showActionBar]; a new fragment each call. */
class FragmentWithArgs(private val scopeId: String, private val showActionBar: Boolean) : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any = FeedbackFragment().also {
        it.scopeId = scopeId
        it.showActionBar = showActionBar
    }
}
