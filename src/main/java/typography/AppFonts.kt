/*
 * Holds the app's font families built from bundled font resources: single-font families for four
 * Inter weights, FontWeights sets for the Inter and Uzum resources, and a Right Grotesk family.
 */
package typography

import cc.d_2
import hq.m_2
import j2.k_2
import j2.r_2
import j2.z_2
import uz.uzum.app.R

internal object AppFonts {
    /**
     * Each font is created once, when AppFonts initializes. The z_2 value is h for bold, f for
     * medium, e for regular and g for semibold, the same mapping FontWeights uses.
     */
    private val interBoldFont = d_2.d(R.font.inter_bold, z_2.h, 0, 12)
    private val interMediumFont = d_2.d(R.font.inter_medium, z_2.f, 0, 12)
    private val interRegularFont = d_2.d(R.font.inter_regular, z_2.e, 0, 12)
    private val interSemiBoldFont = d_2.d(R.font.inter_semi_bold, z_2.g, 0, 12)

    val interBold: r_2 = r_2(
        m_2.Z(
            arrayOf<k_2>(interBoldFont),
        ),
    )
    val interMedium: r_2 = r_2(
        m_2.Z(
            arrayOf<k_2>(interMediumFont),
        ),
    )
    val interRegular: r_2 = r_2(
        m_2.Z(
            arrayOf<k_2>(interRegularFont),
        ),
    )
    val interSemiBold: r_2 = r_2(
        m_2.Z(
            arrayOf<k_2>(interSemiBoldFont),
        ),
    )
    /**
     * Builds its own font instances from the same resource ids, so these families are separate
     * objects from interBold and the others.
     */
    val interWeights: FontWeights = FontWeights(
        boldResId = R.font.inter_bold,
        mediumResId = R.font.inter_medium,
        regularResId = R.font.inter_regular,
        semiBoldResId = R.font.inter_semi_bold,
    )
    /**
     * Uses the same weight mapping, applied to the Uzum resources.
     */
    val uzumWeights: FontWeights = FontWeights(
        boldResId = R.font.uzum_bold,
        mediumResId = R.font.uzum_medium,
        regularResId = R.font.uzum_regular,
        semiBoldResId = R.font.uzum_semi_bold,
    )

    /** The raffle popup's title font, bold as the popup draws it. */
    object RightGrotesk {
        // Built when RightGrotesk is first accessed, not together with AppFonts, because a nested
        // object initializes on its own.
        val fontFamily: r_2 = r_2(
            m_2.Z(
                arrayOf<k_2>(d_2.d(R.font.right_grotesk, z_2.h, 0, 12)),
            ),
        )
    }
}
