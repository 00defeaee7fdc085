/*
 * Supplies row content for a dropdown menu item. Two resource ids are captured at construction,
 * one for the text and one for the color. On each non-skipped run, both are resolved through the
 * composer and passed to v7_2.b, together with a style built from AppTypography.Body.regular.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import e2.b
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import n0.v7_2
import typography.AppTypography

class DropdownMenuItemLambda(val textRes: Int, parentChanged: Int, val colorRes: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Nothing to recompose when the inputs are unchanged and skipping is allowed
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Resources are resolved inside the call each time, so the composition reads the
            // current string and color values.
            v7_2.b(
                vg.d_2.p0(textRes, composer), null, b2.b_2.a(colorRes, composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null,
                e2.a0_2.b(AppTypography.Body.regular, 0L, he.a_2.S(15), null, null, null, 0L, null, null, 0L, null, 16777213),
                composer, 0, 0, 65530
            )
        }
    }
}
