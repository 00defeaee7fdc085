/*
 * Stores the arguments of one FadeInOutButton call and replays them with the supplied Composer,
 * forwarding both the isFavorite and isOutlined state.
 */
package app.catalog.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-invokes FadeInOutButton when its recompose scope restarts.
class FavoriteTopBarContent(
  val changedFlags: Int,
  val defaultFlags: Int,
  val modifier: Modifier,
  val onClick: () -> Unit,
  val isFavorite: Boolean,
  val isOutlined: Boolean
) : Function2<Composer, Int, Unit> {
  /**
   * The changed argument is unused; the stored flags get bit 0 set, pass through
   * updateChangedFlags, and go first, ahead of the composer.
   */
  override fun invoke(composer: Composer, changed: Int) {
    FadeInOutButton(updateChangedFlags(changedFlags or 1), defaultFlags, composer, modifier, onClick, isFavorite, isOutlined)
  }
}
