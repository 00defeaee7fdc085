/*
 * Loads review blocks through an Apollo query and copies them into DrabeTiaBlockData objects, one
 * for each review entry that has a block. Only part of each SKU is copied: its id, the
 * characteristic titles, the low and high values of the original photo, and the product id and
 * title. The list is returned as an ArrayList typed as Serializable.
 */
package app.reviews.gateway

import p9.a_2
import com.apollographql.apollo3.ApolloClient
import reviewsdomain.DrabeTiaBlockLoader
import reviewsgraphql.DrabeTiaBlockQuery
import app.reviews2.DrabeTiaBlockData
import java.io.Serializable

class DrabeTiaBlockGateway(
    private val client: ApolloClient,
) : DrabeTiaBlockLoader {

    override suspend fun load(): Serializable {
        val dataItems = a_2(client, DrabeTiaBlockQuery())
            .b().a().reviews.items

        // Entries whose block is null are dropped, so three entries with one null block give a
        // list of two.
        val result = dataItems.mapNotNullTo(ArrayList()) { item ->
            val telnoNia = item.block ?: return@mapNotNullTo null

            // This list shadows the outer dataItems and is built fresh for each block.
            val dataItems = mutableListOf<DrabeTiaBlockData.DrabeTiaBlockItem>()

            // A null items list still yields a DrabeTiaBlockData with an empty list instead of
            // being skipped.
            telnoNia.items?.forEach { item ->
                val sku = item.sku
                // Characteristic values are mapped one to one and keep their order.
                val characteristicValues = sku.characteristicValues.map {
                    val characteristic = it.characteristic
                    DrabeTiaBlockData.CharacteristicValue(
                        title = it.title,
                        characteristic = DrabeTiaBlockData.Characteristic(
                            title = characteristic.title,
                        ),
                    )
                }

                val photo = DrabeTiaBlockData.Photo(
                    original = DrabeTiaBlockData.Original(
                        low = sku.photo.original.low,
                        high = sku.photo.original.high,
                    )
                )

                val product = sku.product
                val result = DrabeTiaBlockData.Sku(
                    id = sku.id,
                    characteristicValues = characteristicValues,
                    photo = photo,
                    product = DrabeTiaBlockData.Product(
                        id = product.id,
                        title = product.title
                    )
                )

                dataItems.add(
                    DrabeTiaBlockData.DrabeTiaBlockItem(
                        id = item.id,
                        dateBought = item.dateBought,
                        sku = result
                    )
                )
            }

            DrabeTiaBlockData(items = dataItems)
        }

        // The ArrayList is what satisfies the Serializable return type.
        return result
    }
}
