package feedback

import androidx.fragment.app.y_2
import app.navigation4.e_2

/** The reviews screen of a scope, its action bar shown when [showActionBar]; a new fragment each call. */
class FragmentWithArgs(private val scopeId: String, private val showActionBar: Boolean) : e_2<y_2> {
    override fun h(host: y_2): Any = FeedbackFragment().also {
        it.scopeId = scopeId
        it.showActionBar = showActionBar
    }
}
