/*
 * Immutable data model for the product motivation response: a product with its SKU stock amounts,
 * and an optional list of typed actions.
 */
package motivation.graphql

data class ProductMotivationQlModel(
    val product: Product,
    val actions: List<Action>?,
) {
    data class Product(
        val skuList: List<SkuList>,
    )

    data class SkuList(
        val availableAmount: Int,
    )

    /**
     * onMotivationAction is non-null only when ActionAdapter finds that __typename matches
     * MotivationAction.
     */
    data class Action(
        val __typename: String,
        val onMotivationAction: OnMotivationAction?,
    )

    data class OnMotivationAction(
        val image: Image,
        val text: String,
    )

    data class Image(
        val high: String,
    )
}
