/*
 * Runs the order-items-without-review query with a default OrderItemFilter and turns each returned
 * item into an OrderItemWithoutReview model. The SKU's characteristic values become
 * CharacteristicValue objects, and the SKU also carries the product title. The photo is built only
 * from the link's low field. The result is collected into an ArrayList, which satisfies the
 * Serializable return type of the interface.
 */
package app.feedback.gateway

import app.graphql.review.OrderItemsWithoutReviewQuery
import app.network.QueryCall
import app.search.input.OrderItemFilter
import com.apollographql.apollo3.ApolloClient
import product.model.Characteristic
import product.model.CharacteristicValue
import product.model.Link
import product.model.OrderItemWithoutReview
import product.model.Photo
import product.model.Product
import product.model.Sku
import product.model.Value
import java.io.Serializable

class ItemsWithoutReviewGatewayImpl(
    private val client: ApolloClient,
) : ItemsWithoutReviewGateway {
    override suspend fun load(): Serializable {
        val call = QueryCall(client, OrderItemsWithoutReviewQuery(OrderItemFilter()))

        // mapTo keeps the server's order and collects into an ArrayList; an empty response yields
        // an empty list.
        return call.execute().data.orderItemsWithoutReview.mapTo(ArrayList()) { item ->

            val characteristicValues = item.sku.characteristicValues.map { characteristicValue ->
                val characteristicValueTitle = characteristicValue.title
                val characteristicTitle = characteristicValue.characteristic.title
                val characteristic = Characteristic(
                    characteristicTitle,
                    item.sku.characteristicValues.map { chrVal ->
                        Value(
                            chrVal.title,
                            chrVal.value
                        )
                    }
                )
                val chrVal =
                    CharacteristicValue(characteristicValueTitle, characteristicValue.value, characteristic)
                chrVal
            }
            val sku = Sku(
                item.sku.id,
                characteristicValues,
                product = Product(item.sku.product.title)
            )
            OrderItemWithoutReview(
                item.id,
                sku,
                item.dateBought,
                Photo(
                    Link(
                        item.image.link.low
                    )
                ),
                item.status?.rawValue
            )
        }
    }
}
