/*
 * Draws the navigate-up arrow, choosing the outlined or filled drawable from a single flag.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events2.x_2
import uz.uzum.app.R

class NavigateUpIconContent(
  val isOutlined: Boolean
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // When isOutlined is true, ic_product_navigate_up_outlined is used. The size is fixed at 28.dp
    // and the tint comes from x_2.i, so the only thing that varies is the drawable.
    Icon(
        painter = painterResource(id = if (isOutlined) R.drawable.ic_product_navigate_up_outlined else R.drawable.ic_product_navigate_up),
        contentDescription = stringResource(id = R.string.title_back_button_content_description),
        modifier = Modifier.size(28.dp),
        tint = x_2.i
    )
  }
}
