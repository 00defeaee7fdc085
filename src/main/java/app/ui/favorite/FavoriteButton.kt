/*
 * Favorite toggle built from a Material IconButton whose content is the favorite icon. Both the
 * button and the icon call onToggle with the opposite of the current favorite value.
 */
package app.ui.favorite

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoriteButton(modifier: Modifier = Modifier, favorite: Boolean, onToggle: (newValue: Boolean) -> Unit) {
    // Кнопка не растягивается до минимального размера кликабельной области
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // The handler is remembered, keyed on onToggle and favorite, so a new ToggleAction is made
        // only when either changes; with favorite = true a click calls onToggle(false).
        IconButton(
            onClick = remember(onToggle, favorite) { ToggleAction(onToggle, favorite) },
            modifier = modifier,
        ) {
            // The content carries its own clickable, so a tap on the icon is handled there with
            // the same inverted value.
            FavoriteButtonContent(favorite = favorite, onToggle = onToggle)
        }
    }
}
