/*
 * Models the FAQ list's three states: loading, loaded sections, or an error view state.
 */
package app.faq.presentation

import app.ui.components2.ErrorViewState
import ru.mivevik.feature.faq.domain.FaqSection

sealed class LoadState {
    object Loading : LoadState()
    data class Success(val faqSections: List<FaqSection>) : LoadState()
    data class Error(val uiError: ErrorViewState) : LoadState()
}
