/*
 * Contract for slider colors. Each composable getter takes whether the slider is enabled and
 * whether the part is active, and returns a State holding the color to draw.
 */
package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface SliderColors {
    @Composable
    fun thumbColor(enabled: Boolean, active: Boolean): State<Color>

    @Composable
    fun trackColor(enabled: Boolean, active: Boolean): State<Color>

    @Composable
    fun tickColor(enabled: Boolean, active: Boolean): State<Color>
}
