/*
 * Draws a timed toast inside a ComposeView: a box that holds a rounded row with an indicator, an
 * item_deleted message and a cancel text. A remembered MutableIntState is the counter that both
 * the indicator and ToastDismissCoroutine read; the coroutine is started at the end with the same
 * view and state. Pressing cancel runs DismissComposeViewAction, which calls onDismiss and then
 * detaches the view. When the coroutine finishes its rounds, it detaches the view without calling
 * onDismiss.
 */
package app.cart.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.layout.f2_2
import n0.d4_2
import n0.v7_2
import s0.i_2
import s0.x2_2
import textstyles.ButtonTextStyles
import uz.uzum.app.R

/**
 * onDismiss is used only on the cancel path. view is the host that both dismiss paths remove from
 * its parent.
 */
class ComposeToastContent(
    val onDismiss: Function0<Unit>,
    val view: ComposeView,
) : Function2<i_2, Int, Unit> {

    override fun invoke(compose: i_2, i: Int) {
        // When (i and 11) equals 2 and compose.u() is true, compose.z() replaces the whole body.
        // On that pass no state is read and no coroutine is handed over.
        if ((i and 11) == 2 && compose.u()) {
            compose.z()
        } else {
            s0.e0_2.a_5
            compose.e(-492369756)
            var remembered = compose.f()
            // The value is created only when nothing is stored yet. Later recompositions reuse the
            // same MutableIntState, so the countdown is not reset.
            if (remembered == i_2.a_2.a) {
                remembered = vg.d_2.b0(4)
                compose.E(remembered)
            }
            compose.I()
            // The cast depends on the slot holding the object stored on first composition.
            val secondsLeft = remembered as MutableIntState
            val boxAlignment = e1.a_2.a_3.h
            val modifier = Modifier
            val boxModifier = ef.x_2.A(androidx.compose.foundation.layout.h_2.d(modifier))
            compose.e(733328855)
            val boxMeasurePolicy = c0.i_2.c(boxAlignment, false, compose)
            compose.e(-1323940314)
            val boxHash = he.a_2.G(compose)
            val boxLocals = compose.C()
            val nodeFactory = y1.g_2.a_2.b_5
            val boxContent = w1.t_2.c(boxModifier)
            // This throws NullPointerException when compose.w() is not an s0.d_2. The row below
            // repeats the same check before it builds its own node.
            if (compose.w() !is s0.d_2) {
                he.a_2.Z()
                throw NullPointerException()
            }
            compose.t()
            if (compose.m()) {
                compose.y(nodeFactory)
            } else {
                compose.D()
            }
            val setMeasurePolicy = y1.g_2.a_2.f_4
            a5.c_2.R(compose, boxMeasurePolicy, setMeasurePolicy)
            val setLocals = y1.g_2.a_2.e_4
            a5.c_2.R(compose, boxLocals, setLocals)
            val setHash = y1.g_2.a_2.i
            if (compose.m() || compose.f() != boxHash) {
                am.a_2.e(boxHash, compose, boxHash, setHash)
            }
            j1.e0_2.c(0, boxContent, x2_2(compose), compose, 2058660585)
            val rowAlignment = e1.a_2.a_3.k
            val spacing = 16f
            // The row modifier starts from the plain Modifier with values 16, 0, 16 and 165, then
            // adds a corner value of 20, the dark_toast_background color, and spacing again in the
            // outer call.
            val rowModifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.c_2.c(
                    uq.i_2.E(
                        androidx.compose.foundation.layout.h_2.e(
                            androidx.compose.foundation.layout.f_2.j(modifier, spacing, 0.0f, spacing, 165f, 2),
                        ),
                        j0.g_2.a(20),
                    ),
                    b2.b_2.a(R.color.dark_toast_background, compose),
                ),
                spacing,
            )
            compose.e(693286680)
            val rowMeasurePolicy = f2_2.a(c0.e_2.a, rowAlignment, compose)
            compose.e(-1323940314)
            val rowHash = he.a_2.G(compose)
            val rowLocals = compose.C()
            // The row reuses nodeFactory from the box, so both nodes come from the same factory.
            val rowContent = w1.t_2.c(rowModifier)
            if (compose.w() !is s0.d_2) {
                he.a_2.Z()
                throw NullPointerException()
            }
            compose.t()
            if (compose.m()) {
                compose.y(nodeFactory)
            } else {
                compose.D()
            }
            a5.c_2.R(compose, rowMeasurePolicy, setMeasurePolicy)
            a5.c_2.R(compose, rowLocals, setLocals)
            if (compose.m() || compose.f() != rowHash) {
                am.a_2.e(rowHash, compose, rowHash, setHash)
            }
            j1.e0_2.c(0, rowContent, x2_2(compose), compose, 2058660585)
            val indicatorModifier = androidx.compose.foundation.layout.h_2.m(modifier, 30f)
            // This is the absolute value of secondsLeft.b() divided by 4. A reading of 4 gives
            // 1.0, 3 gives 0.75 and 0 gives 0.0, so the value follows the coroutine's countdown.
            val size = Math.abs(secondsLeft.b() / 4.0f)
            // The indicator, the message and the cancel text all share this one color.
            val contentColor = j1.x_2.e
            d4_2.a(size, indicatorModifier, contentColor, 0.0f, 0L, 0, compose, 432, 56)
            val itemDeleted = vg.d_2.p0(R.string.item_deleted, compose)
            val padding = androidx.compose.foundation.layout.f_2.j(modifier, 10f, 0.0f, 0.0f, 0.0f, 14)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // The weight element lets the message take the row width left over after the indicator
            // and the cancel text.
            v7_2.b(
                itemDeleted, padding.a(LayoutWeightElement(true)), contentColor, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, compose, 384, 0, 131064,
            )
            val cancel = vg.d_2.p0(R.string.cancel, compose)
            val textStyle = ButtonTextStyles.Styles.buttonText
            val view = this.view
            // A click runs DismissComposeViewAction with the same onDismiss and view this instance
            // holds.
            v7_2.b(
                cancel, androidx.compose.foundation.e_2.c(modifier, false, DismissComposeViewAction(onDismiss, view), 7),
                contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, compose,
                384, 0, 65528,
            )
            compose.I()
            compose.J()
            compose.I()
            compose.I()
            compose.I()
            compose.J()
            compose.I()
            compose.I()
            // The coroutine gets secondsLeft itself, not a reading of it, so each decrement it
            // makes changes the indicator size on the next composition.
            s0.x0_2.d(Unit, ToastDismissCoroutine(view, secondsLeft, null), compose)
        }
    }
}
