/*
 * Stores the arguments of a SignInScreen.LabeledButton call and repeats that call on each invoke
 * with a composer.
 */
package app.auth.signin

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import s0.i_2

class TopAppBarComposable(
    val titleId: Int,
    val modifier: Modifier,
    val title: String,
    val leadingAction: (() -> Unit)?,
    val trailingAction: (() -> Unit)?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<i_2, Int, Unit> {

    override fun invoke(composer: i_2, unused: Int) {
        // Sets bit 0 of changedFlags before ef.a0_2.x; defaultFlags passes through unchanged.
        SignInScreen.LabeledButton(titleId, modifier, title, leadingAction,
            trailingAction, composer, ef.a0_2.x(changedFlags or 1), defaultFlags)
    }
}
