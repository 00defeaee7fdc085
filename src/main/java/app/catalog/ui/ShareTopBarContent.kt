/*
 * Stores the arguments of one ToggleButton call and replays them with the supplied Composer.
 */
package app.catalog.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-invokes ToggleButton when its recompose scope restarts.
class ShareTopBarContent(
  val changedFlags: Int,
  val defaultFlags: Int,
  val modifier: Modifier,
  val onClick: () -> Unit,
  val isFavorite: Boolean
) : Function2<Composer, Int, Unit> {
  /**
   * The changed argument is unused; the stored flags get bit 0 set, then pass through
   * updateChangedFlags.
   */
  override fun invoke(composer: Composer, changed: Int) {
    ToggleButton(updateChangedFlags(changedFlags or 1), defaultFlags, composer, modifier, onClick, isFavorite)
  }
}
