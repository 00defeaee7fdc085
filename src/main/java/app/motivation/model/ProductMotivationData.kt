/*
 * Pairs an available amount count with a list of Motivation entries.
 */
package app.motivation.model

data class ProductMotivationData(
    val availableAmount: Int,
    val motivations: List<Motivation>,
)
