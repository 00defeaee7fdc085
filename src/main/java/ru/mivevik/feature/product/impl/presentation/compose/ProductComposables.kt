/*
 * Holds one reusable composable lambda that renders ProductContent as a lazy-list item. It skips
 * its group when the masked changed bits equal 16 and the composer is skipping.
 */
package ru.mivevik.feature.product.impl.presentation.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ProductComposables {
    val productContentItem = composableLambdaInstance(1868066709, false) { fillMaxWidthItem: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ProductContent(composer, 0)
        }
    }
}
