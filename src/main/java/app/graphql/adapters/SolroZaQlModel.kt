/*
 * Immutable value types describing one product: its category, characteristics with their values,
 * and a list of SKUs with prices, stock, media, payment options, properties and discount display
 * data. Nested types are reached only through the root's product field. Data classes compare by
 * field values, so two trees built from equal data are equal.
 */
package app.graphql.adapters

import app.search.input.CharacteristicType
import app.search.input.ProductPaymentOptionType

data class SolroZaQlModel(
    val product: Product
) {

    data class Product(
        val id: Int,
        val title: String,
        val category: Category?,
        val characteristics: List<Characteristic>,
        val skuList: List<SkuList>
    )

    data class Category(val id: Int)

    data class Characteristic(
        val id: Int,
        val title: String,
        val values: List<Value>
    )

    data class Value(
        val id: Int,
        val title: String,
        val value: String,
        val photo: Photo?,
        val characteristic: Characteristic1
    )

    data class Photo(val link: Link)

    data class Link(val high: String)

    /**
     * Carries only id and type, while Characteristic2 also has a title, so the two cannot stand in
     * for each other.
     */
    data class Characteristic1(
        val id: Int,
        val type: CharacteristicType
    )

    /**
     * Each instance is one entry of Product.skuList; sellPrice and fullPrice are separate Ints
     * that this class does not relate or check.
     */
    data class SkuList(
        val id: Int,
        val skuTitle: String,
        val sellPrice: Int,
        val fullPrice: Int,
        val availableAmount: Int,
        val product: Product1,
        val video: Video?,
        val skuPhotos: List<SkuPhoto>,
        val skuPhotos360: List<SkuPhotos360>?,
        val characteristicValues: List<CharacteristicValue>,
        val paymentOptions: List<PaymentOption>?,
        val properties: List<Property>?,
        val discountBadge: DiscountBadge?,
        val discountTimer: DiscountTimer?
    )

    data class Product1(
        val title: String
    )

    data class Video(
        val url: String
    )

    data class SkuPhoto(
        val key: String,
        val link: Link1
    )

    /**
     * Link, Link1, Link2 and Link3 share one field but are distinct types, so a value of one needs
     * explicit mapping to become another.
     */
    data class Link1(val high: String)

    data class SkuPhotos360(
        val link: Link2
    )

    data class Link2(val high: String)

    data class CharacteristicValue(
        val id: Int,
        val title: String,
        val value: String,
        val photo: Photo1?,
        val characteristic: Characteristic2
    )

    data class Photo1(val link: Link3)

    data class Link3(val high: String)

    data class Characteristic2(
        val id: Int,
        val type: CharacteristicType,
        val title: String
    )

    data class PaymentOption(
        val id: Int,
        val type: ProductPaymentOptionType,
        val active: Boolean,
        val paymentPerMonth: Int
    )

    data class Property(
        val filter: Filter,
        val description: String?,
        val name: String
    )

    data class Filter(
        val description: String?,
        val title: String
    )

    data class DiscountBadge(
        val id: Int,
        val text: String,
        val textColor: String,
        val backgroundColor: String
    )

    data class DiscountTimer(
        val endDate: Long,
        val textColor: String
    )
}
