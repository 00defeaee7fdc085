/*
 * Runs the dismiss handler first and then sets the sheet state to false, so the handler still sees
 * it as true. If onDismiss throws, the flag stays set.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.runtime.MutableState

internal class DismissAndHideAction(
    private val onDismiss: Function0<Unit>,
    private val sheetVisible: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        onDismiss()
        sheetVisible.value = false
    }
}
