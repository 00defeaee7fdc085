package ru.mivevik.feature.product.threehundredsixty.impl.presentation.compose

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

// Moves the hand icon horizontally by the animated fraction of the given distance.
internal class HandTipGraphicsLayer(private val distance: Float, private val progress: State<Float>) :
    (GraphicsLayerScope) -> Unit {

    /**
     * Only translationX changes: progress 0.5 with distance 326px moves the hand 326 × 0.5 =
     * 163px.
     */
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationX = progress.value * distance
    }
}
