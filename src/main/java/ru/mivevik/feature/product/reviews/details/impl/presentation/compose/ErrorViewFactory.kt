/*
 * Singleton factory that builds a new ErrorView for each Context passed in.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import android.content.Context
import ru.mivevik.ui.components.ErrorView

object ErrorViewFactory : (Context) -> ErrorView by { context ->
    ErrorView(context)
}
