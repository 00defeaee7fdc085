package app.suggest.common

import androidx.compose.ui.unit.dp

/** Spacings of the suggest rows. */
object SuggestSpacing {
    /** No spacing: a divider that runs to the row's end. */
    val SpacingNone = 0.dp
}
