/*
 * Renders the product description. DetailsScreen puts DetailsDescription inside a column built
 * from the padded modifier, and adds a DetailsButton only while viewState.isLoading is true. A
 * click on that button sends ProductDescriptionEvent.EmptyEvent through onEvent.
 * viewState.hasDetails becomes the enabled flag of both children. Each function builds a dirty
 * mask from changed, may skip its body, and finally sets scope.d to a lambda that calls itself
 * again with the same arguments.
 */
package app.details

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.ui.Modifier
import cc.d_2
import kotlin.jvm.internal.Lambda
import textstyles.HeadlineTextStyles
import designsystem.TitleTextStyles
import ef.a0_2
import gq.m_2
import app.shape.g_2
import lt.n_2
import n0.p_2
import n0.r_2
import n0.v7_2
import app.productdescription.ProductDescriptionEvent
import app.productdescription.ProductDescriptionViewState
import s0.i_2
import s0.x2_2
import uz.uzum.app.R
import w1.t_2

object DetailsContent {

    fun DetailsScreen(
        viewState: ProductDescriptionViewState,
        onEvent: Function1<in ProductDescriptionEvent, m_2>,
        modifier: Modifier,
        composer: i_2,
        changed: Int
    ) {
        val composer1 = composer.r(-1509694709)
        // Each parameter owns a three-bit slot in changed: 0xe, 0x70 and 0x380. When the caller
        // left a slot at zero, 4 or 2 is ORed in from the K or l result. For example, a true
        // K(viewState) puts 4 in the low slot.
        var dirty = if ((changed and 0xe) == 0) (if (composer1.K(viewState)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer1.l(onEvent)) 32 else 16)
        }
        val dirty2 = if ((changed and 0x380) == 0) dirty or (if (composer1.K(modifier)) 256 else 128) else dirty
        // 0x2db tests bits 0, 1, 3, 4, 6, 7 and 9, and 146 is 2|16|128. So skipping needs every
        // slot to hold the 2, 16 or 128 value from above, bit 0 clear, and u() true.
        if ((dirty2 and 0x2db) == 146 && composer1.u()) {
            composer1.z()
        } else {
            val description = viewState.description
            // A blank description renders nothing
            if (n_2.X(description)) {
                // The early return skips the whole column but still sets a restart lambda, so the
                // blank path and the normal path both leave scope.d set.
                val blankScope = composer1.Z()
                if (blankScope != null) {
                    blankScope.d = object : Lambda<Any?>(2), Function2<i_2, Int, m_2> {
                        override fun invoke(restartComposer: i_2, ignored: Int): m_2 {
                            DetailsScreen(viewState, onEvent, modifier, restartComposer, a0_2.x(changed or 1))
                            return m_2.a
                        }
                    }
                }
                return
            }
            val paddedModifier = f_2.h(modifier, 16f, 0.0f, 2)
            composer1.e(-483455358)
            val columnPolicy = c0.p_2.a(c0.e_2.c, e1.a_2.a_3.m, composer1)
            composer1.e(-1323940314)
            val compositeKeyHash = he.a_2.G(composer1)
            val localMap = composer1.S()
            val nodeFactory = y1.g_2.a_2.b_5
            val skippableContent = t_2.c(paddedModifier)
            // Building the column node requires composer1.a to be an s0.d_2. Otherwise he.a_2.Z()
            // runs and a NullPointerException is thrown.
            if (composer1.a !is s0.d_2) {
                he.a_2.Z()
                throw NullPointerException()
            }
            composer1.t()
            // M decides whether nodeFactory is passed to y or D is called instead, so the factory
            // is used only on the first branch.
            if (composer1.M) {
                composer1.y(nodeFactory)
            } else {
                composer1.D()
            }
            a5.c_2.R(composer1, columnPolicy, y1.g_2.a_2.f_4)
            a5.c_2.R(composer1, localMap, y1.g_2.a_2.e_4)
            val setCompositeKeyHash = y1.g_2.a_2.i
            // ak.a_2.g is called only when M is set or g0() differs from compositeKeyHash, so a
            // matching hash skips the write.
            if (composer1.M || composer1.g0() != compositeKeyHash) {
                ak.a_2.g(compositeKeyHash, composer1, compositeKeyHash, setCompositeKeyHash)
            }
            d3.c_2.b(0, skippableContent, x2_2(composer1), composer1, 2058660585)
            val hasDetails = viewState.hasDetails
            // The trailing 0 leaves every slot empty. DetailsDescription therefore runs K and c on
            // both arguments itself.
            DetailsDescription(description, hasDetails, composer1, 0)
            composer1.e(887230228)
            if (viewState.isLoading) {
                composer1.e(1157296644)
                val onEventChanged = composer1.K(onEvent)
                var onClick = composer1.g0()
                // The click callback is remembered until onEvent changes
                if (onEventChanged || onClick == i_2.a_2.a) {
                    onClick = object : Lambda<Any?>(0), Function0<m_2> {
                        override fun invoke(): m_2 {
                            onEvent.invoke(ProductDescriptionEvent.EmptyEvent)
                            return m_2.a
                        }
                    }
                    composer1.L0(onClick)
                }
                composer1.W(false)
                // The cast is needed because onClick is either the lambda just built or whatever
                // g0() returned.
                DetailsButton(onClick as Function0<m_2>, hasDetails, composer1, 0)
            }
            am.a_2.g(composer1, false, false, true, false)
            composer1.W(false)
        }
        val scope = composer1.Z()
        if (scope != null) {
            scope.d = object : Lambda<Any?>(2), Function2<i_2, Int, m_2> {
                override fun invoke(restartComposer: i_2, ignored: Int): m_2 {
                    DetailsScreen(viewState, onEvent, modifier, restartComposer, a0_2.x(changed or 1))
                    return m_2.a
                }
            }
        }
    }

    /**
     * The same 12f radius feeds both the g_2 shape and d_2.C in the modifier chain. Changing only
     * one lets the clickable area's value and the drawn shape disagree.
     */
    private fun DetailsButton(
        onClick: Function0<m_2>,
        enabled: Boolean,
        composer: i_2,
        changed: Int
    ) {
        var dirty = changed
        val composer1 = composer.r(1800337372)
        if ((changed and 0xe) == 0) {
            dirty = (if (composer1.l(onClick)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer1.c(enabled)) 32 else 16)
        }
        // This is the two-slot form of the skip test in DetailsScreen: mask 0x5b against 18, which
        // is 2|16.
        if ((dirty and 0x5b) == 18 && composer1.u()) {
            composer1.z()
        } else {
            val cornerRadius = 12f
            val shape = g_2.a(cornerRadius)
            val elevation = p_2.b(0, 0.0f, 0.0f, 0.0f, 0.0f, composer1, 30)
            // Only onClick's slot (dirty and 0xe) is forwarded to r_2.a, ORed with 0x30000000. The
            // slot for enabled is not passed on.
            val colors = p_2.a(b2.b_2.a(R.color.gray_98, composer1), 0L, 0L, 0L, composer1, 0, 14)
            // The button is clickable only while the flag is not set
            r_2.a(
                onClick,
                d_2.C(cornerRadius, h_2.f(f_2.j(h_2.e(Modifier), 0.0f, 32f, 0.0f, 0.0f, 13), 52f), enabled),
                !enabled, null, elevation, shape, null, colors, null, DescriptionComposables.descriptionButtonContent,
                composer1, (dirty and 0xe) or 0x30000000, 328
            )
        }
        val scope = composer1.Z()
        if (scope != null) {
            scope.d = object : Lambda<Any?>(2), Function2<i_2, Int, m_2> {
                override fun invoke(restartComposer: i_2, ignored: Int): m_2 {
                    DetailsButton(onClick, enabled, restartComposer, a0_2.x(changed or 1))
                    return m_2.a
                }
            }
        }
    }

    /**
     * Emits the R.string.short_description title, then the description body. enabled goes into
     * both modifier chains: through d_2.C with 6f for the title, and through d_2.D after f_2.j
     * with 24f for the body.
     */
    private fun DetailsDescription(
        description: String,
        enabled: Boolean,
        composer: i_2,
        changed: Int
    ) {
        var dirty = changed
        val composer1 = composer.r(-127514575)
        if ((changed and 0xe) == 0) {
            dirty = (if (composer1.K(description)) 4 else 2) or changed
        }
        val dirty2 = if ((changed and 0x70) == 0) dirty or (if (composer1.c(enabled)) 32 else 16) else dirty
        if ((dirty2 and 0x5b) == 18 && composer1.u()) {
            composer1.z()
        } else {
            val titleStyle = TitleTextStyles.TitleStyleSet.title
            val title = vg.d_2.p0(R.string.short_description, composer1)
            val modifierCompanion = Modifier
            v7_2.b(
                title, d_2.C(6f, modifierCompanion, enabled), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, titleStyle, composer1, 0, 0, 65532
            )
            val bodyStyle = HeadlineTextStyles.BodyStyleSet.body
            // dirty2 and 0xe forwards the description slot, because description is the first
            // argument both here and in this v7_2.b call.
            v7_2.b(
                description, d_2.D(f_2.j(modifierCompanion, 0.0f, 24f, 0.0f, 0.0f, 13), enabled), 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer1, dirty2 and 0xe, 0, 65532
            )
        }
        val scope = composer1.Z()
        if (scope != null) {
            scope.d = object : Lambda<Any?>(2), Function2<i_2, Int, m_2> {
                override fun invoke(restartComposer: i_2, ignored: Int): m_2 {
                    DetailsDescription(description, enabled, restartComposer, a0_2.x(changed or 1))
                    return m_2.a
                }
            }
        }
    }
}
