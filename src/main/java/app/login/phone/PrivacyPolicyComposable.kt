/*
 * Renders the sign-in legal notice as two text blocks drawn by v7_2.c. The first block joins the
 * warning text, a lowercased terms-of-use span and the word for "and". The second block holds only
 * the privacy-policy span. Each block chains t() and b() onto the shared modifier, with a lambda
 * that calls only that block's own callback, so the two parts respond separately. Both blocks use
 * the same alignment and the title style.
 */
package app.login.phone

import androidx.compose.foundation.b
import androidx.compose.foundation.layout.t
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.ui.textstyle.TextStyles14
import compose.focus.n_2
import b2.b_2
import n0.v7_2
import p2.h_2
import uz.uzum.app.R

class PrivacyPolicyComposable(
    private val modifier: Modifier,
    private val onTermsClick: () -> Unit,
    private val onPrivacyClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        val termsModifier = modifier
            .t()
            .b(remember { n_2() }, null) { onTermsClick() }

        v7_2.c(
            buildAnnotatedString {
                withStyle(SpanStyle(b_2.a(R.color.text_secondary_on_white))) { append(stringResource(R.string.privacy_policy_warning_without_checkbox)) }
                append(" ")
                // Only this span and the privacy span take the link color; lowercase applies to
                // the resolved string.
                withStyle(SpanStyle(b_2.a(R.color.link_rest))) { append(stringResource(R.string.terms_of_use).lowercase()) }
                // The spaces sit inside this span, so they carry the secondary color too.
                withStyle(SpanStyle(b_2.a(R.color.text_secondary_on_white))) { append(" ${stringResource(R.string.and)} ") }
            },
            modifier = termsModifier,
            textAlign = h_2(3),
            style = TextStyles14.title
        )

        val privacyModifier = modifier
            .t()
            .b(remember { n_2() }, null) { onPrivacyClick() }

        v7_2.c(
            buildAnnotatedString {
                withStyle(SpanStyle(b_2.a(R.color.link_rest))) { append(stringResource(R.string.privacy_policy_hyperlink)) }
            },
            modifier = privacyModifier,
            textAlign = h_2(3),
            style = TextStyles14.title
        )
    }
}
