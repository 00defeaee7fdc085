package filters

import at.T0
import at.u
import at.w1_2
import kr.v0_2
import kr.f_5
import kr.w0_2

val CompressedTagPredicate: (w1_2) -> Boolean = object : (w1_2) -> Boolean {
    override fun invoke(p1: w1_2): Boolean {
        // This is true only when u() is a w0_2 whose f_5() is a v0_2.
        val declaration = p1.T0().u()
        return declaration != null &&
                declaration is w0_2 &&
                declaration.f_5() is v0_2
    }
}
