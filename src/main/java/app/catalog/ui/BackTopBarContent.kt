/*
 * Stores the arguments of one CheckableButton call and replays them with the supplied Composer,
 * setting bit 0 of the stored changed flags before passing them on.
 */
package app.catalog.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-invokes CheckableButton when its recompose scope restarts.
class BackTopBarContent(
  val changedFlags: Int,
  val defaultFlags: Int,
  val modifier: Modifier,
  val onClick: () -> Unit,
  val isFavorite: Boolean
) : Function2<Composer, Int, Unit> {
  /**
   * The incoming changed argument is ignored, and CheckableButton receives isFavorite, onClick and
   * modifier ahead of the composer and flags.
   */
  override fun invoke(composer: Composer, changed: Int) {
    CheckableButton(isFavorite, onClick, modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
  }
}
