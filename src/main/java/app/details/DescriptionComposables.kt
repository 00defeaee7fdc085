/*
 * Supplies the label for the details button. ButtonContent.K draws the
 * R.string.description_details text in light_text_primary using the regular headline style.
 * z0.b_2.c builds descriptionButtonContent from that object and key 1322345964, and DetailsButton
 * uses it.
 */
package app.details

import app.layout.h2_2
import textstyles.HeadlineTextStyles
import gq.m_2
import n0.v7_2
import p2.h_2
import s0.i_2
import function.q_2
import app.model3.l_2
import uz.uzum.app.R
import vg.d_2

object DescriptionComposables {

    // Label shown inside the "details" button
    object ButtonContent : l_2(3), q_2<h2_2, i_2, Int, m_2> {

        override fun K(scope: h2_2, composer: i_2, changed: Int): m_2 {
            // 0x51 covers bits 0, 4 and 6. The text is skipped only when, of those, just bit 4 is
            // set and composer.u() is true.
            if ((changed and 0x51) == 16 && composer.u()) {
                composer.z()
            } else {
                val textStyle = HeadlineTextStyles.HeadlineStyleSet.regular
                val textColor = b2.b_2.a(R.color.light_text_primary, composer)
                v7_2.b(
                    d_2.p0(R.string.description_details, composer), null, textColor, 0L, null, null, null, 0L, null,
                    h_2(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65018
                )
            }
            return m_2.a
        }
    }

    val descriptionButtonContent: z0.a_2 = z0.b_2.c(1322345964, ButtonContent, false)
}
