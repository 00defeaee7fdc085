/*
 * Binds an ErrorView by calling showError with the captured error state and with onRetry as its
 * repeat-request action.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import app.ui.components2.ErrorViewState
import ru.mivevik.ui.components.ErrorView

class ErrorViewBinder(
    val error: ErrorViewState,
    val onRetry: () -> Unit
) : (ErrorView) -> Unit {
    override fun invoke(errorView: ErrorView) {
        errorView.showError(error = error, repeatRequestAction = onRetry)
    }
}
