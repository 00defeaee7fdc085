/*
 * Stores the arguments of one TitleText call and replays them with the supplied Composer.
 */
package app.catalog.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-invokes TitleText when its recompose scope restarts.
class TopBarTitleContent(
  val changedFlags: Int,
  val defaultFlags: Int,
  val modifier: Modifier,
  val title: String
) : Function2<Composer, Int, Unit> {
  /**
   * The changed argument is ignored; only the stored flags, with bit 0 set, are forwarded.
   */
  override fun invoke(composer: Composer, changed: Int) {
    TitleText(updateChangedFlags(changedFlags or 1), defaultFlags, composer, modifier, title)
  }
}
