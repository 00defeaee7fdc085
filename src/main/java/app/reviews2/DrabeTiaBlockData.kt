/*
 * Parcelable tree describing a block of bought items: each item holds a purchase time and an Sku,
 * which nests its product, its low and high photo strings and its characteristic values, and
 * @Parcelize generates the parceling so the whole tree can travel in a Bundle.
 */
package app.reviews2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrabeTiaBlockData(
    val items: List<DrabeTiaBlockItem>,
) : Parcelable {

    @Parcelize
    data class DrabeTiaBlockItem(
        val id: Int,
        val dateBought: Long,
        val sku: Sku,
    ) : Parcelable

    @Parcelize
    data class Sku(
        val id: Int,
        val characteristicValues: List<CharacteristicValue>,
        val photo: Photo,
        val product: Product,
    ) : Parcelable

    @Parcelize
    data class Product(
        val id: Int,
        val title: String,
    ) : Parcelable

    @Parcelize
    data class Photo(
        val original: Original,
    ) : Parcelable

    @Parcelize
    data class Original(
        val low: String,
        val high: String,
    ) : Parcelable

    /**
     * Each value pairs its own title with the title of the characteristic it belongs to.
     */
    @Parcelize
    data class CharacteristicValue(
        val title: String,
        val characteristic: Characteristic,
    ) : Parcelable

    @Parcelize
    data class Characteristic(
        val title: String,
    ) : Parcelable
}
