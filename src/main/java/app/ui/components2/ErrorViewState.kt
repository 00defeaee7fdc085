/*
 * Pairs each error screen variant with a fixed icon, title and description resource id.
 */
package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import uz.uzum.app.R

/**
 * Subclasses are plain classes, not objects, so each construction makes a new instance and two
 * NoInternetState instances are not equal; compare them with is.
 */
sealed class ErrorViewState(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
) {

  class NoInternetState : ErrorViewState(
    iconRes = R.drawable.ic_no_internet,
    titleRes = R.string.error_view_no_internet_title,
    descriptionRes = R.string.error_view_no_internet_description,
  )

  class ServerErrorState : ErrorViewState(
    iconRes = R.drawable.ic_server_error,
    titleRes = R.string.error_view_something_went_wrong_title,
    descriptionRes = R.string.error_view_something_went_wrong_description,
  )
}
