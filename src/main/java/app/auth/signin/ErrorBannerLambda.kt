/*
 * Two-argument composable lambda that captures its arguments and forwards them, with the composer,
 * to SignInScreen.InfoCard.
 */
package app.auth.signin

import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Lambda

import composeutil.ComposeHelper

class ErrorBannerLambda(
    val iconRes: Int,
    val title: Int?,
    val alignment: AnnotatedString,
    val leadingContent: (c0.r_2, s0.i_2, Int) -> Unit,
    val trailingContent: (c0.k_2, s0.i_2, Int) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), (s0.i_2, Int) -> Unit {

    override fun invoke(composer: s0.i_2, changed: Int) {
        // changedFlags is ORed with 0x01 before updateChangedFlags, so 0x04 becomes 0x05;
        // defaultFlags passes unchanged.
        SignInScreen.InfoCard(iconRes, title, alignment, leadingContent, trailingContent, composer, ComposeHelper.updateChangedFlags(changedFlags or 0x01), defaultFlags)
    }
}
