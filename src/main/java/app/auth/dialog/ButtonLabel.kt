/*
 * Draws the submit button's label inside a row: the get_code text in subtitle style when idle, or
 * a 24 dp progress spinner while loading.
 */
package app.auth.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppTheme
import uz.uzum.app.R

internal class ButtonLabel(private val loading: Boolean) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The spinner replaces the text instead of overlaying it, so each state shows exactly one
        // element, and the row scope itself goes unused.
        if (!loading) {
            Text(
                stringResource(R.string.get_code),
                style = AppTheme.Typography.subtitle,
            )
        } else {
            CircularProgressIndicator(
                Modifier.size(24.dp),
            )
        }
    }
}
