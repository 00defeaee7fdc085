/*
 * Pairs the current view id with an optional previous one.
 */
package model2

import auth.model.ClientInfo

data class ViewId(
    val currentViewId: String,
    val lastViewId: String?
) : ClientInfo
