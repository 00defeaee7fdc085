/*
 * Calls onDismiss before clearing sheetVisible, so the handler runs while the flag is still true.
 * An exception from onDismiss leaves the flag unchanged.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.runtime.MutableState

internal class DismissSheetAction(
    private val onDismiss: Function0<Unit>,
    private val sheetVisible: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        onDismiss()
        sheetVisible.value = false
    }
}
