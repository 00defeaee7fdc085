/*
 * Singleton factory that builds a new ErrorView from the given context for AndroidView.
 */
package ru.mivevik.feature.product.impl.presentation.compose

import android.content.Context
import ru.mivevik.ui.components.ErrorView

object ErrorViewFactory : (Context) -> ErrorView {
    override fun invoke(context: Context): ErrorView = ErrorView(context)
}
