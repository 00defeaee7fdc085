/*
 * Holds two content values built once, each by z0.b_2.c from a stateless singleton lambda and a
 * fixed integer key. One draws an icon from o0.b_2.a(); the other draws the ic_back_chevron
 * drawable, labelled with the go_back string.
 */
package app.auth.signin

import kotlin.jvm.internal.Lambda
import s0.e0_2
import s0.i_2
import uz.uzum.app.R

object TopAppBarComposables {
    val actionIconContent: z0.a_2 = z0.b_2.c(925127201, ActionIconComposable, false)
    val backIconContent: z0.a_2 = z0.b_2.c(-1264474399, BackIconComposable, false)

    object ActionIconComposable : Lambda<Unit>(2), Function2<i_2, Int, Unit> {
        override fun invoke(composer: i_2, flags: Int) {
            // Draws unless flags masked with 0b1011 equal exactly 0b10 and composer.u() is true;
            // in that case only composer.z() runs.
            if ((flags and 0b1011) != 0b10 || !composer.u()) {
                e0_2.a_5
                n0.f2_2.b(o0.b_2.a(), null, 0L, composer, 0b110000, 12)
            } else {
                composer.z()
            }
        }
    }

    object BackIconComposable : Lambda<Unit>(2), Function2<i_2, Int, Unit> {
        override fun invoke(composer: i_2, flags: Int) {
            if ((flags and 0b1011) != 0b10 || !composer.u()) {
                e0_2.a_5
                n0.f2_2.a(b2.e_2.a(R.drawable.ic_back_chevron, composer),
                    vg.d_2.p0(R.string.go_back, composer), null, 0L, composer, 8, 12)
            } else {
                composer.z()
            }
        }
    }
}
