package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.components2.ErrorViewState

class ErrorStateContentLambda(
    val modifier: Modifier,
    val error: ErrorViewState,
    val onRetry: () -> Unit,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // Forwards error and onRetry to PelvoDex, and sets bit 0 in the changed mask.
        PelvoDex(modifier, error, onRetry, composer, updateChangedFlags(changed or 1), defaults)
    }
}
