/*
 * Draws a checkbox as one of two drawables and reports taps; it keeps no checked state of its own.
 */
package app.ui.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import uz.uzum.app.R

object CheckboxComponent {
  /**
   * Default handler ignores clicks, leaving the box inert.
   */
  private val CheckboxChangeLambda: (Boolean) -> Unit = {}

  @Composable
  fun Checkbox(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = CheckboxChangeLambda,
  ) {
    // A tap passes !checked, so false becomes true, but the image only switches once the caller
    // feeds that value back as checked.
    Image(
      painter = painterResource(
        id = if (checked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked,
      ),
      contentDescription = null,
      modifier = modifier.clip(RoundedCornerShape(6)).clickable { onCheckedChange(!checked) },
    )
  }
}
