package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.State

/**
 * Действие по нажатию — выполняет перетаскивание на 0 с приоритетом [MutatePriority.UserInput]
 * и вызывает колбэк с нулевым значением.
 */
private class SliderTapAction(
    private val inputScope: DraggableState,
    private val onValueChange: State<(Float) -> Unit>,
) {

    /** Вызывается при тапе по слайдеру. */
    suspend fun onTap() {
        // Taking the drag with UserInput priority cancels any running drag of equal or lower
        // priority. dragBy(0) moves nothing, so only the callback reports the 0 value.
        inputScope.drag(dragPriority = MutatePriority.UserInput) {
            dragBy(0.0f)
        }
        onValueChange.value(0.0f)
    }
}
