/*
 * Holds two reusable lazy-list item bodies that draw transparent dividers, so each acts only as a
 * vertical gap of fixed height.
 */
package app.characteristics.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object CharacteristicsComposables {

    // Gap after the last characteristic group
    val title: @Composable LazyItemScope.() -> Unit = {
        Divider(
            color = Color.Transparent,
            thickness = 86.dp,
        )
    }

    /**
     * Emitted before each characteristic group in CharacteristicsList.
     */
    val spacer: @Composable LazyItemScope.() -> Unit = {
        Divider(
            color = Color.Transparent,
            thickness = 12.dp,
        )
    }
}
