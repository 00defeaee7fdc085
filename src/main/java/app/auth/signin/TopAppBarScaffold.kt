/*
 * Emits a top bar as nested layout nodes: an outer node holds the start content under a provided
 * content color, then a row with the centre content, then an end-aligned row with the end content,
 * added only when leadingAction is non-null. Every node is built by the same sequence: composer.e
 * calls with fixed keys, a key hash and locals read, the node created or reused, policy, locals
 * and hash written, the content run, then matching closing calls. An applier from composer.w()
 * other than s0.d_2 leads to he.a_2.Z() and a thrown NullPointerException.
 */
package app.auth.signin

import androidx.compose.ui.Modifier
import app.layout.f2_2
import app.layout.h2_2
import kotlin.jvm.internal.Lambda
import n0.a0_2
import n0.v7_2
import n0.x7_2
import n0.y7_2
import s0.e0_2
import s0.i_2
import s0.l0_2
import s0.x2_2
import w1.t_2

class TopAppBarScaffold(
    val titleId: Int,
    val actionIconId: Int,
    val title: String,
    val leadingAction: (() -> Unit)?,
    val trailingAction: (() -> Unit)?,
) : Lambda<Unit>(3), Function3<h2_2, i_2, Int, Unit> {

    override fun invoke(topAppBar: h2_2, composer: i_2, flags: Int) {
        // Bits 0, 4 and 6 of flags are kept. The body is skipped only when they equal exactly
        // 0b10000 and composer.u() is true; for example, flags 0b10000 skips while 0b10001 draws.
        if ((flags and 0b1010001) != 0b10000 || !composer.u()) {
            e0_2.a_5
            val modifier = androidx.compose.foundation.layout.h_2.e(Modifier)
            composer.e(733328855)
            val boxPolicy = c0.i_2.c(e1.a_2.a_3.a, false, composer)
            composer.e(-1323940314)
            val lifemode = he.a_2.G(composer)
            val ele = composer.C()
            val nodeFactory = y1.g_2.a_2.b_5
            val result = t_2.c(modifier)
            if (composer.w() is s0.d_2) {
                composer.t()
                if (composer.m()) {
                    composer.y(nodeFactory)
                } else {
                    composer.D()
                }
                a5.c_2.R(composer, boxPolicy, y1.g_2.a_2.f_4)
                a5.c_2.R(composer, ele, y1.g_2.a_2.e_4)
                // The hash is rewritten only when composer.m() is true or composer.f() differs
                // from it, so an unchanged hash skips the write.
                if (composer.m() || composer.f() != lifemode) {
                    am.a_2.e(lifemode, composer, lifemode, y1.g_2.a_2.i)
                }
                j1.e0_2.c(0, result, x2_2(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.d_2.a
                // The same contentColor local is provided again for the end row, with uq.i_2.W in
                // place of V.
                val contentColor = a0_2.a_5
                // Start content receives trailingAction; leadingAction is used only for the end
                // row.
                l0_2.a(
                    arrayOf(contentColor.b(uq.i_2.V(composer, 0))),
                    z0.b_2.b(composer, 1219079900, TopAppBarStartContent(trailingAction, title, titleId)),
                    composer, 56
                )

                // Row with the centred title content
                val rowModifier = androidx.compose.foundation.layout.h_2.d(Modifier)
                val centerVertically = e1.a_2.a_3.k
                val centerArrangement = c0.e_2.e
                composer.e(693286680)
                val rowPolicy = f2_2.a(centerArrangement, centerVertically, composer)
                composer.e(-1323940314)
                val rowKeyHash = he.a_2.G(composer)
                val rowLocals = composer.C()
                val rowContent = t_2.c(rowModifier)
                // Unlike the outer node, the row checks the applier first and throws before
                // composer.t() is called.
                if (composer.w() !is s0.d_2) {
                    he.a_2.Z()
                    throw NullPointerException()
                }
                composer.t()
                if (composer.m()) {
                    composer.y(nodeFactory)
                } else {
                    composer.D()
                }
                a5.c_2.R(composer, rowPolicy, y1.g_2.a_2.f_4)
                a5.c_2.R(composer, rowLocals, y1.g_2.a_2.e_4)
                if (composer.m() || composer.f() != rowKeyHash) {
                    am.a_2.e(rowKeyHash, composer, rowKeyHash, y1.g_2.a_2.i)
                }
                j1.e0_2.c(0, rowContent, x2_2(composer), composer, 2058660585)
                // Centre content gets actionIconId and titleId, along with the f value of the x7_2
                // read from composer.n(y7_2.a_5).
                v7_2.a(
                    (composer.n(y7_2.a_5) as x7_2).f,
                    z0.b_2.b(composer, -1090004633, TopAppBarCenterContent(actionIconId, titleId)),
                    composer, 48
                )
                composer.I()
                composer.J()
                composer.I()
                composer.I()
                // This call runs whether or not leadingAction is null, so both paths reach the
                // same closing calls.
                composer.e(-1292671943)
                // Copied to a local so the null check covers the value passed to
                // TopAppBarEndContent.
                val leadingAction = leadingAction
                if (leadingAction != null) {
                    // Optional action row aligned to the end of the bar
                    val actionModifier = boxScope.g(Modifier, e1.a_2.a_3.f)
                    composer.e(693286680)
                    // Uses c0.e_2.a and e1.a_2.a_3.j where the title row uses c0.e_2.e and
                    // e1.a_2.a_3.k.
                    val actionPolicy = f2_2.a(c0.e_2.a, e1.a_2.a_3.j, composer)
                    composer.e(-1323940314)
                    val actionKeyHash = he.a_2.G(composer)
                    val actionLocals = composer.C()
                    val actionContent = t_2.c(actionModifier)
                    if (composer.w() !is s0.d_2) {
                        he.a_2.Z()
                        throw NullPointerException()
                    }
                    composer.t()
                    if (composer.m()) {
                        composer.y(nodeFactory)
                    } else {
                        composer.D()
                    }
                    a5.c_2.R(composer, actionPolicy, y1.g_2.a_2.f_4)
                    a5.c_2.R(composer, actionLocals, y1.g_2.a_2.e_4)
                    if (composer.m() || composer.f() != actionKeyHash) {
                        am.a_2.e(actionKeyHash, composer, actionKeyHash, y1.g_2.a_2.i)
                    }
                    j1.e0_2.c(0, actionContent, x2_2(composer), composer, 2058660585)
                    l0_2.a(
                        arrayOf(contentColor.b(uq.i_2.W(composer, 0))),
                        z0.b_2.b(composer, -741126339, TopAppBarEndContent(titleId, leadingAction)),
                        composer, 56
                    )
                    composer.I()
                    composer.J()
                    composer.I()
                    composer.I()
                }
                composer.I()
                composer.I()
                composer.J()
                composer.I()
                composer.I()
            } else {
                he.a_2.Z()
                throw NullPointerException()
            }
        } else {
            // Skip path: nothing is emitted and only composer.z() is called.
            composer.z()
        }

    }
}
