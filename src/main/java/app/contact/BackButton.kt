/*
 * Defines the back-arrow icon with a localized accessibility description.
 */
package app.contact

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import uz.uzum.app.R

/**
 * A lambda value rather than a function, so it can be passed directly as a content slot.
 */
val backButtonContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_black_arrow_24),
        contentDescription = stringResource(id = R.string.title_back_button_content_description)
    )
}
