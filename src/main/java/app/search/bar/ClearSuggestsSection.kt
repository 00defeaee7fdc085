/*
 * Draws a 40dp-high white header row. The row holds a title taken from a string resource and, when
 * a clear callback is given, a clear button at its end that uses the black ripple configuration.
 */
package app.search.bar

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.textstyle.TextStyles18
import uz.uzum.app.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShowClearSuggestsSection(
    @StringRes titleRes: Int,
    onClear: (() -> Unit)? = null
) {
    val modifier = Modifier
        .height(40.dp)
        .background(colorResource(R.color.white))
        .padding(horizontal = 16.dp)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take all the width the button leaves, which pushes the button
        // to the row's end.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier
                .weight(1f)
                .padding(top = 12.dp, bottom = 8.dp),
            style = TextStyles18.title.copy(
                color = colorResource(R.color.black),
                fontSize = 16.sp,
                lineHeight = 20.sp
            )
        )
        // With the default null callback, only the title is shown.
        if (onClear != null) {
            // The ripple configuration is provided only around the button, so nothing else in the
            // row picks it up.
            CompositionLocalProvider(LocalRippleConfiguration provides AdaptiveContentStyle.configuration()) {
                ContentBorderBox(onClick = onClear)
            }
        }
    }
}
