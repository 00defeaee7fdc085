/*
 * One-off dialog events sent through the view model's channel; ShowError carries a string resource
 * id.
 */
package app.auth.dialog

import androidx.annotation.StringRes

sealed class AuthEffect {
    data class ShowError(@StringRes val messageId: Int) : AuthEffect()
    object Dismiss : AuthEffect()
    object Complete : AuthEffect()
    object Retry : AuthEffect()
}
