/*
 * Draws the share icon, choosing the outlined or filled drawable from a single flag.
 */
package app.catalog.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.events2.x_2
import uz.uzum.app.R

class ShareIconContent(
  val isOutlined: Boolean
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // When isOutlined is true, ic_share_outlined is used. The tint is x_2.i and no size modifier
    // is applied.
    Icon(
        painter = painterResource(id = if (isOutlined) R.drawable.ic_share_outlined else R.drawable.ic_share),
        contentDescription = stringResource(id = R.string.title_back_button_content_description),
        tint = x_2.i
    )
  }
}
