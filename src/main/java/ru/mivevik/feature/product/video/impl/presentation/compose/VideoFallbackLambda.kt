/*
 * Holds the modifier and url for ProductVideoFallback. Invoking it in a composable context renders
 * that fallback with those values.
 */
package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class VideoFallbackLambda(
    private val modifier: Modifier,
    private val url: String,
) {
    @Composable
    operator fun invoke() {
        ProductVideoFallback(
            modifier = modifier,
            url = url,
        )
    }
}
