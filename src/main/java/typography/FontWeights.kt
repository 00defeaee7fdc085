/*
 * Turns four font resource ids into four single-font families. Each id is paired with a fixed z_2
 * value: h for bold, f for medium, e for regular, g for semibold. Every instance builds its
 * families eagerly in its constructor.
 */
package typography

import cc.d_2
import hq.m_2
import j2.k_2
import j2.r_2
import j2.z_2

public class FontWeights internal constructor(
    boldResId: Int,
    mediumResId: Int,
    regularResId: Int,
    semiBoldResId: Int,
) {
    public val bold: r_2 = r_2(
        m_2.Z(
            arrayOf<k_2>(d_2.d(boldResId, z_2.h, 0, 12))
        )
    )
    public val medium: r_2 = r_2(
        m_2.Z(
            arrayOf<k_2>(d_2.d(mediumResId, z_2.f, 0, 12))
        )
    )
    public val regular: r_2 = r_2(
        m_2.Z(
            arrayOf<k_2>(d_2.d(regularResId, z_2.e, 0, 12))
        )
    )
    public val semiBold: r_2 = r_2(
        m_2.Z(
            arrayOf<k_2>(d_2.d(semiBoldResId, z_2.g, 0, 12))
        )
    )
}
