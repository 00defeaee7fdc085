package product.motivation

import app.motivation.model.Motivation

/** The stock block: how many items are left, the product's motivation rows (icon and text), and whether they still load. */
data class ProductMotivationViewState(
    val availableAmount: Int,
    val motivations: List<Motivation>,
    val isLoading: Boolean,
)
