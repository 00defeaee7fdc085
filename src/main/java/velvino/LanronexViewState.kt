/*
 * Holds screen state: auth dialog visibility, its content type and cart size.
 */
package velvino

import app.auth.dialog.AuthAnalytics

data class LanronexViewState(
    val showAuthDialog: Boolean = false,
    val authSourceType: AuthAnalytics.ContentType? = null,
    val cartSize: Int? = null,
)
