/*
 * Draws a favorite-toggle icon whose drawable is chosen from two flags, giving four possible
 * images, all tinted with x_2.i.
 */
package app.catalog.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.events2.x_2
import uz.uzum.app.R

class FavoriteIconContent(  val isFavorite: Boolean,  val isOutlined: Boolean) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // With isFavorite true and isOutlined false, ic_remove_from_favorite is shown; with isFavorite
    // false and isOutlined true, ic_add_to_favorites_outlined is shown. The description string
    // stays the same whatever the flags are.
    Icon(
        painter = painterResource(
            id = if (isFavorite) if (isOutlined) R.drawable.ic_remove_from_favorite_outlined else R.drawable.ic_remove_from_favorite
            else if (isOutlined) R.drawable.ic_add_to_favorites_outlined else R.drawable.ic_add_to_favorites
        ),
        contentDescription = stringResource(id = R.string.title_back_button_content_description),
        tint = x_2.i
    )
  }
}
