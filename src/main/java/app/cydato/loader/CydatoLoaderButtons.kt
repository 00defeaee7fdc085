/*
 * Supplies three button content slots for a row, each showing one localized label in the bold
 * large button style.
 */
package app.cydato.loader

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import textstyles.ButtonTextStyles
import uz.uzum.app.R

object CydatoLoaderButtons {
  /**
   * Stored as a property, so every caller shares one lambda, and the string is resolved only when
   * the slot is composed.
   */
  val returnMarketButton: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.cydato_loader_return_market),
      style = ButtonTextStyles.ButtonLargeStyleSet.bold,
    )
  }

  val refreshButton: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.cydato_loader_refresh),
      style = ButtonTextStyles.ButtonLargeStyleSet.bold,
    )
  }

  /**
   * Same label as returnMarketButton, and differs from it only by the explicit primary color.
   */
  val returnMarketTextButton: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.cydato_loader_return_market),
      style = ButtonTextStyles.ButtonLargeStyleSet.bold,
      color = colorResource(uz.uzum.app.R.color.colorPrimary),
    )
  }
}
