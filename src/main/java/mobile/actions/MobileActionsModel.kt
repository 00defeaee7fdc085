package mobile.actions

/**
 * One action of the home page's mobile actions block (e.g. a permission request); a click opens
 * its deep link.
 */
data class MobileActionsModel(
    val id: Int,
    val title: String,
    val deepLink: String,
    val description: String,
    val icon: String,
)
