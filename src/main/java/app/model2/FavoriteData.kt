/*
 * Keeps a product snapshot with prices, rating, order count and an optional time it was added,
 * plus a badges list outside its value identity. The nine-argument constructor forwards to the
 * ten-argument one, stamping the current time. Because equals and hashCode include addedTimestamp,
 * two favorites with the same product data but created at different milliseconds compare unequal.
 * badges takes no part in equals, hashCode or toString.
 */
package app.model2

import ru.mivevik.api.model.Badge

class FavoriteData {
    @JvmField val productId: Int
    @JvmField val title: String
    @JvmField val sellPrice: Double
    @JvmField val fullPrice: Double
    @JvmField val image: String
    @JvmField val rating: Double
    @JvmField val ordersQuantity: Int
    @JvmField val hasVerticalPhoto: String
    @JvmField val charityCommission: Int?
    @JvmField val addedTimestamp: Long?

    @Transient
    var badges: List<Badge>? = null

    /**
     * Sets every stored field directly. addedTimestamp may be null here, which equals treats as
     * distinct from any number.
     */
    constructor(
        productId: Int,
        title: String,
        sellPrice: Double,
        fullPrice: Double,
        image: String,
        rating: Double,
        ordersQuantity: Int,
        hasVerticalPhoto: String,
        charityCommission: Int?,
        addedTimestamp: Long?
    ) {
        this.productId = productId
        this.title = title
        this.sellPrice = sellPrice
        this.fullPrice = fullPrice
        this.image = image
        this.rating = rating
        this.ordersQuantity = ordersQuantity
        this.hasVerticalPhoto = hasVerticalPhoto
        this.charityCommission = charityCommission
        this.addedTimestamp = addedTimestamp
    }

    /**
     * Delegates with System.currentTimeMillis(), milliseconds since the Unix epoch, as
     * addedTimestamp, so the instance records when it was constructed.
     */
    constructor(
        productId: Int,
        title: String,
        sellPrice: Double,
        fullPrice: Double,
        image: String,
        rating: Double,
        ordersQuantity: Int,
        hasVerticalPhoto: String,
        charityCommission: Int?
    ) : this(productId, title, sellPrice, fullPrice, image, rating, ordersQuantity, hasVerticalPhoto, charityCommission, System.currentTimeMillis())


    /**
     * Double fields use compareTo, so NaN equals NaN and 0.0 differs from -0.0, consistent with
     * Double.hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteData) return false

        if (productId != other.productId) return false
        if (title != other.title) return false
        if (sellPrice.compareTo(other.sellPrice) != 0) return false
        if (fullPrice.compareTo(other.fullPrice) != 0) return false
        if (image != other.image) return false
        if (rating.compareTo(other.rating) != 0) return false
        if (ordersQuantity != other.ordersQuantity) return false
        if (hasVerticalPhoto != other.hasVerticalPhoto) return false
        if (charityCommission != other.charityCommission) return false
        if (addedTimestamp != other.addedTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId
        result = 31 * result + title.hashCode()
        result = 31 * result + sellPrice.hashCode()
        result = 31 * result + fullPrice.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + ordersQuantity
        result = 31 * result + hasVerticalPhoto.hashCode()
        // The Int is added as is, which equals its hashCode. A null and a 0 both contribute 0
        // here, though equals tells them apart.
        result = 31 * result + (charityCommission ?: 0)
        // Long.hashCode folds the high and low 32 bits together with xor. A null timestamp
        // contributes 0.
        result = 31 * result + (addedTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FavoriteData(productId=$productId, title=$title, sellPrice=$sellPrice, fullPrice=$fullPrice, image=$image, rating=$rating, ordersQuantity=$ordersQuantity, hasVerticalPhoto=$hasVerticalPhoto, charityCommission=$charityCommission, addedTimestamp=$addedTimestamp)"
    }
}
