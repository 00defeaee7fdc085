/*
 * Holds one product entry with its SKU and product ids, prices, amounts, descriptive string lists
 * and flags, and lets it be passed through an Android Parcel. The private Parcel constructor reads
 * values in exactly the order writeToParcel writes them, so the two must always be changed
 * together. CREATOR is the hook Android calls to rebuild instances. equals and hashCode cover
 * every field, including the mutable sellPrice, amount and amountAvailable, so changing any of
 * these changes the hash of an instance already stored in a hash-based collection.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class CartData(
    @JvmField val skuId: Int,
    @JvmField val title: String,
    @JvmField var sellPrice: Double,
    @JvmField val image: String,
    @JvmField val characteristics: String,
    @JvmField var amount: Int,
    @JvmField var amountAvailable: Int,
    @JvmField val characteristicsList: ArrayList<String>,
    @JvmField val titlesList: ArrayList<String>,
    @JvmField val productId: Int,
    @JvmField val isEco: Int,
    @JvmField val fullPrice: Double,
    @JvmField val hasVerticalPhoto: String,
    @JvmField val charityCommission: Int?,
    @JvmField val rating: Double,
    @JvmField val ordersQuantity: Int,
    @JvmField val isOversize: Boolean
) : Parcelable {

    /**
     * Each read must line up with the matching write in writeToParcel. The `!!` on strings and
     * lists throws if the parcel holds null there. For charityCommission, a leading 0 means null
     * and consumes one int; any other value is followed by the stored int. For isOversize, any
     * nonzero int becomes true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    /**
     * The order of writes is the parcel layout that the private constructor reads back. For
     * example, a null charityCommission writes [0], while 5 writes [1, 5].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(skuId)
        parcel.writeString(title)
        parcel.writeDouble(sellPrice)
        parcel.writeString(image)
        parcel.writeString(characteristics)
        parcel.writeInt(amount)
        parcel.writeInt(amountAvailable)
        parcel.writeStringList(characteristicsList)
        parcel.writeStringList(titlesList)
        parcel.writeInt(productId)
        parcel.writeInt(isEco)
        parcel.writeDouble(fullPrice)
        parcel.writeString(hasVerticalPhoto)
        // Presence flag first, then the value if there is one
        if (charityCommission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(charityCommission)
        }
        parcel.writeDouble(rating)
        parcel.writeInt(ordersQuantity)
        parcel.writeInt(if (isOversize) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartData> {
        override fun createFromParcel(parcel: Parcel): CartData {
            return CartData(parcel)
        }

        /**
         * Gives the Parcel framework an empty array of the requested size, which it fills with
         * instances it creates.
         */
        override fun newArray(size: Int): Array<CartData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fields are compared in the same order that hashCode combines them. This keeps the two
     * consistent: equal objects always produce equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartData) return false

        if (skuId != other.skuId) return false
        if (title != other.title) return false
        // compareTo is used instead of == on Doubles. It treats NaN as equal to NaN and 0.0 as
        // different from -0.0, which matches Double.hashCode.
        if (sellPrice.compareTo(other.sellPrice) != 0) return false
        if (image != other.image) return false
        if (characteristics != other.characteristics) return false
        if (amount != other.amount) return false
        if (amountAvailable != other.amountAvailable) return false
        if (characteristicsList != other.characteristicsList) return false
        if (titlesList != other.titlesList) return false
        if (productId != other.productId) return false
        if (isEco != other.isEco) return false
        if (fullPrice.compareTo(other.fullPrice) != 0) return false
        if (hasVerticalPhoto != other.hasVerticalPhoto) return false
        if (charityCommission != other.charityCommission) return false
        if (rating.compareTo(other.rating) != 0) return false
        if (ordersQuantity != other.ordersQuantity) return false
        if (isOversize != other.isOversize) return false

        return true
    }

    /**
     * Folds the fields with the usual 31 multiplier, and Int overflow simply wraps. For example,
     * skuId 7 starts result at 7, and the next step gives 217 + title.hashCode(). A null
     * charityCommission adds 0, and isOversize adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = skuId
        result = 31 * result + title.hashCode()
        result = 31 * result + sellPrice.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + characteristics.hashCode()
        result = 31 * result + amount
        result = 31 * result + amountAvailable
        result = 31 * result + characteristicsList.hashCode()
        result = 31 * result + titlesList.hashCode()
        result = 31 * result + productId
        result = 31 * result + isEco
        result = 31 * result + fullPrice.hashCode()
        result = 31 * result + (hasVerticalPhoto.hashCode())
        result = 31 * result + (charityCommission?.hashCode() ?: 0)
        result = 31 * result + rating.hashCode()
        result = 31 * result + ordersQuantity
        result = 31 * result + (if (isOversize) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CartData(skuId=$skuId, title=$title, sellPrice=$sellPrice, image=$image, characteristics=$characteristics, amount=$amount, amountAvailable=$amountAvailable, characteristicsList=$characteristicsList, titlesList=$titlesList, productId=$productId, isEco=$isEco, fullPrice=$fullPrice, hasVerticalPhoto=$hasVerticalPhoto, charityCommission=$charityCommission, rating=$rating, ordersQuantity=$ordersQuantity, isOversize=$isOversize)"
    }


}
