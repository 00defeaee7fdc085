/*
 * Captures the arguments for ProductVideoContent so the composable can be passed around as an
 * object. Invoking it from a composable context renders ProductVideoContent with those exact
 * values.
 */
package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ProductVideoContentLambda(
    private val iconRes: Int,
    private val modifier: Modifier,
    private val url: String,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ProductVideoContent(
            iconRes = iconRes,
            modifier = modifier,
            url = url,
            onClick = onClick,
        )
    }
}
