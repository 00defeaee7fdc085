package filters

import at.T0
import at.u
import at.w1_2
import kr.v0_2
import kr.w0_2

val TagOrTextPredicate : (w1_2) -> Boolean = object : (w1_2) -> Boolean {
    override fun invoke(p1: w1_2): Boolean {
        // Either v0_2 or w0_2 is accepted, and a null u() is rejected.
        val declaration = p1.T0().u()
        return declaration != null
                && (declaration is v0_2 || declaration is w0_2)
    }
}
