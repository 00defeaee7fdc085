package app.login.phone

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.textstyle.TextStyles16
import uz.uzum.app.R
import vg.d_2

class GetCodeButtonContent(
    private val loading: Boolean,
) : Function3<c0.h2_2, Composer, Int, Unit> {
    override fun invoke(
        p1: c0.h2_2,
        p2: Composer,
        p3: Int,
    ) {
        if ((p3 and 0x51) == 16 && p2.u()) {
            p2.z()
        } else {
            // Only one branch is drawn: while loading, a 24-sized element from n0.d4_2 takes the
            // place of the get_code text.
            if (loading) {
                p2.e(-361247848)
                n0.d4_2.b(
                    0.0f, 0, 6, 30, 0L, 0L, p2,
                    androidx.compose.foundation.layout.h_2.m(Modifier, 24f),
                )
                p2.I()
            } else {
                p2.e(-361247771)
                n0.v7_2.b(
                    d_2.p0(R.string.get_code, p2), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, TextStyles16.caption, p2, 0, 0, 65534,
                )
                p2.I()
            }
        }
    }
}
