/*
 * Renders an error row from errorState. It reads an optional message, then builds a row whose
 * content is the auth-error drawable followed by that message in the title text style, both given
 * the same vertical alignment. Setup runs in a fixed order: the measure policy, key hash and local
 * map are read first, then the node is created or reused, those values are set on it, and the
 * content is emitted last. An absent message shows as empty text in both children.
 */
package app.auth.signin

import kotlin.jvm.internal.Lambda

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.Modifier

import app.util2.CoreUtils

import composecontent.ContentHelper
import composegroup.GroupHelper
import composekey.CompositeKeyHelper
import composenode.NodeUpdater

import n0.i5_2
import n0.v7_2
import n0.z4_2

import s0.x2_2

import app.ui.textstyle.TextStyles

import uz.uzum.app.R

class AuthErrorContent(val errorState: i5_2) : Lambda<Unit>(2), (s0.i_2, Int) -> Unit {

    override fun invoke(composer: s0.i_2, changed: Int) {
        // When changed masked with 0xB equals 2 and composer.u() returns true, only composer.z()
        // runs and nothing below is emitted. For example, changed = 2 gives 2 and may skip, while
        // changed = 3 gives 3 and always draws.
        if ((changed and 0xB) == 2 && composer.u()) {
            composer.z()
        } else {
            // A null value, or one whose message is null, becomes an empty string, so the icon and
            // text calls never receive null.
            val message = (errorState.b.value as z4_2?)?.message ?: ""
            val mod = Modifier
            val modifier = androidx.compose.foundation.layout.h_2.d(mod)

            // Row layout: measure policy, node creation and content
            composer.e(693286680)
            val rowMeasurePolicy = c0.f2_2.a(c0.e_2.a, e1.a_2.a_3.j, composer)
            composer.e(-1323940314)
            val compositeKeyHash = CoreUtils.getSlotCount(composer)
            val localMap = composer.C()

            val factory = y1.g_2.a_2.b_5
            val modifierMaterialized = w1.t_2.c(modifier)
            // The row is built only when composer.w() is an s0.d_2; any other applier ends the
            // call by throwing.
            if (composer.w() !is s0.d_2) {
                CoreUtils.throwInvalidApplier()
                throw NullPointerException()
            }
            composer.t()
            if (composer.m()) {
                composer.y(factory)
            } else {
                composer.D()
            }
            NodeUpdater.set(composer, rowMeasurePolicy, y1.g_2.a_2.f_4)
            NodeUpdater.set(composer, localMap, y1.g_2.a_2.e_4)
            val setCompositeKeyHash = y1.g_2.a_2.i
            // The hash read before node setup is written again whenever composer.m() holds or
            // composer.f() no longer matches it.
            if (composer.m() || composer.f() != compositeKeyHash) {
                CompositeKeyHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ContentHelper.invokeContent(0, modifierMaterialized, x2_2(composer), composer, 2058660585)
            val icon = b2.e_2.a(R.drawable.ic_auth_error, composer)
            val centerVertically = e1.a_2.a_3.k
            n0.f2_2.a(icon, message, VerticalAlignElement(centerVertically), 0L, composer, 8, 8)
            val textStyle = TextStyles.title
            val textModifier = androidx.compose.foundation.layout.f_2.j(mod, 14f, 0.0f, 0.0f, 0.0f, 14)
            v7_2.b(message, textModifier.then(VerticalAlignElement(centerVertically)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, textStyle, composer, 0, 0, 65532)
            GroupHelper.endRowGroups(composer)
        }
    }
}
