/*
 * Keeps a product snapshot with a Long id, prices, rating, feedback and order counts, a per-month
 * payment and a photo string. equals, hashCode and toString cover those eleven constructor values
 * only. The mutable badges list starts empty and never affects equality or hashing.
 */
package app.model2

import ru.mivevik.api.model.Badge

class LookedData(
    @JvmField val id: Long,
    @JvmField val productId: Int,
    @JvmField val title: String,
    @JvmField val sellPrice: Double,
    @JvmField val fullPrice: Double,
    @JvmField val image: String,
    @JvmField val rating: Double,
    @JvmField val feedbackQuantity: Int,
    @JvmField val orders: Int,
    @JvmField val paymentPerMonth: Int,
    @JvmField val hasVerticalPhoto: String
) {

    /**
     * Marks the backing field transient, so serializers that honour the JVM modifier skip it.
     */
    @Transient
    var badges: List<Badge> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LookedData) return false

        if (id != other.id) return false
        if (productId != other.productId) return false
        if (title != other.title) return false
        // compareTo treats NaN as equal to NaN and separates 0.0 from -0.0, in line with
        // Double.hashCode.
        if (sellPrice.compareTo(other.sellPrice) != 0) return false
        if (fullPrice.compareTo(other.fullPrice) != 0) return false
        if (image != other.image) return false
        if (rating.compareTo(other.rating) != 0) return false
        if (feedbackQuantity != other.feedbackQuantity) return false
        if (orders != other.orders) return false
        if (paymentPerMonth != other.paymentPerMonth) return false
        if (hasVerticalPhoto != other.hasVerticalPhoto) return false

        return true
    }

    override fun hashCode(): Int {
        // The Long id is folded to an Int by hashCode. Int fields are then added directly with the
        // 31 multiplier, and overflow wraps.
        var result = id.hashCode()
        result = 31 * result + productId
        result = 31 * result + title.hashCode()
        result = 31 * result + sellPrice.hashCode()
        result = 31 * result + fullPrice.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + feedbackQuantity
        result = 31 * result + orders
        result = 31 * result + paymentPerMonth
        result = 31 * result + hasVerticalPhoto.hashCode()
        return result
    }

    override fun toString(): String {
        return "LookedData(id=$id, productId=$productId, title=$title, sellPrice=$sellPrice, fullPrice=$fullPrice, image=$image, rating=$rating, feedbackQuantity=$feedbackQuantity, orders=$orders, paymentPerMonth=$paymentPerMonth, hasVerticalPhoto=$hasVerticalPhoto)"
    }
}
