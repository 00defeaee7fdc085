package mobile.actions

import app.home.blocks.HomeBlock

/**
 * The home page's block of mobile actions, in response order.
 */
data class MobileActionsBlock(
    val actions: List<MobileActionsModel>,
) : HomeBlock
