/*
 * Turns UiText values into strings during composition, looking resources up through the Compose
 * resource helpers.
 */
package app.shimmer2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

/**
 * Creates a Res with no format arguments.
 */
fun resOf(id: Int): UiText.Res = UiText.Res(id)

/**
 * For Res, any arguments that are themselves UiText are resolved first, so resources can nest.
 * PluralRes passes its arguments unchanged.
 */
@Composable
fun UiText.resolveText(): String = when (this) {
    is UiText.Str -> value
    is UiText.Res -> stringResource(
        id,
        *formatArgs
            .map { arg ->
                when (arg) {
                    is UiText -> arg.resolveText()
                    else -> arg
                }
            }
            .toTypedArray()
    )
    is UiText.PluralRes -> pluralStringResource(
        id,
        count,
        *formatArgs.toTypedArray()
    )
    is UiText.Combined -> buildString {
        // The parts are concatenated in order, and an empty list yields an empty string.
        for (child in refs) {
            append(child.resolveText())
        }
    }
}
