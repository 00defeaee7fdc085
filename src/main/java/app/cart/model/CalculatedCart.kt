/*
 * Defines a priced cart snapshot with its line items, discounts and bundle data, all made
 * Parcelable by hand so it can travel through Android Parcels. Each type's writeToParcel emits its
 * fields in a fixed order, and its Creator's createFromParcel reads them back in exactly that
 * order. The outer cart writes its scalars and delegates each nested object to that object's own
 * writeToParcel; reading mirrors this by calling each nested CREATOR directly. No type tags are
 * written, so any change to a field's order or type must be made in the writer and the reader
 * together.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

// Lists are parcelled as their size followed by each element.
data class CalculatedCart(
    val cartFullPrice: Double,
    val cartTotalPrice: Double,
    val deselectedCartItems: List<CartItem>,
    val selectedCartItems: List<CartItem>,
    val discountAmount: Double,
    val discountDescriptions: List<DiscountDescription>,
    val orderDiscountDto: OrderDiscountDto,
    val failed: Boolean
): Parcelable {

    /**
     * One cart line, parcelled as skuId, amount, the applied-discount list, then the four prices;
     * CartItemCreator reads in that same sequence.
     */
    data class CartItem(
        val skuId: Long,
        val amount: Int,
        val appliedDiscounts: List<AppliedDiscount>,
        val itemFullPrice: Double,
        val itemSellPrice: Double,
        val totalFullPrice: Double,
        val totalSellPrice: Double
    ): Parcelable {

        /**
         * Parcelled as string, double, string; both strings are read back with !!, which holds for
         * parcels written here because the fields are non-null.
         */
        data class AppliedDiscount(
            val appliedDiscount: String,
            val discountAmount: Double,
            val discountText: String
        ): Parcelable {
            companion object {

                @JvmField
                val CREATOR = AppliedDiscountCreator()
            }

            class AppliedDiscountCreator : Parcelable.Creator<AppliedDiscount> {
                /**
                 * Returns an all-null array of the requested length, as Parcelable.Creator
                 * requires when unparcelling typed arrays.
                 */
                override fun newArray(size: Int): Array<AppliedDiscount?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): AppliedDiscount {
                    // Kotlin evaluates constructor arguments left to right, so the three reads
                    // happen in the order writeToParcel wrote the fields.
                    return AppliedDiscount(
                        source.readString()!!,
                        source.readDouble(),
                        source.readString()!!
                    )
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(appliedDiscount)
                dest.writeDouble(discountAmount)
                dest.writeString(discountText)
            }

            /**
             * Replaces the data class toString with a fixed label; equals and hashCode are still
             * generated from the three properties.
             */
            override fun toString(): String {
                return "Discount(appliedDiscount=$appliedDiscount, discountAmount=$discountAmount, discountText=$discountText)"
            }
        }

        companion object {

            @JvmField
            val CREATOR = CartItemCreator()
        }

        class CartItemCreator : Parcelable.Creator<CartItem> {
            override fun newArray(size: Int): Array<CartItem?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): CartItem {
                val skuId = source.readLong()
                val amount = source.readInt()
                // The discount count sits between amount and the prices, matching writeToParcel;
                // for example, an item with two discounts reads long, int, int 2, two
                // AppliedDiscount records, then four doubles.
                val appliedDiscountsSize = source.readInt()
                // Capacity comes straight from the parcel; a count of 0 leaves the list empty and
                // repeat does nothing.
                val appliedDiscounts = ArrayList<AppliedDiscount>(appliedDiscountsSize)
                repeat(appliedDiscountsSize) {
                    appliedDiscounts.add(AppliedDiscount.CREATOR.createFromParcel(source))
                }
                // The four readDouble calls bind in argument order to itemFullPrice,
                // itemSellPrice, totalFullPrice and totalSellPrice, so reordering the writes would
                // silently swap prices.
                return CartItem(
                    skuId,
                    amount,
                    appliedDiscounts,
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                )
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(skuId)
            dest.writeInt(amount)
            dest.writeInt(appliedDiscounts.size)
            for (discount in appliedDiscounts) {
                // Each discount is written inline with no class name, so the reader must call
                // AppliedDiscount.CREATOR directly rather than a generic readParcelable.
                discount.writeToParcel(dest, flags)
            }
            dest.writeDouble(itemFullPrice)
            dest.writeDouble(itemSellPrice)
            dest.writeDouble(totalFullPrice)
            dest.writeDouble(totalSellPrice)
        }

        override fun toString(): String {
            return "Items(skuId=$skuId, amount=$amount, appliedDiscounts=$appliedDiscounts, itemFullPrice=$itemFullPrice, itemSellPrice=$itemSellPrice, totalFullPrice=$totalFullPrice, totalSellPrice=$totalSellPrice)"
        }
    }

    /**
     * Parcelled as the amount, then the text, which is the reverse of AppliedDiscount's
     * string-first layout.
     */
    data class DiscountDescription(
        val discountAmount: Double,
        val discountDescription: String
    ): Parcelable {
        companion object {

            @JvmField
            val CREATOR = DiscountDescriptionCreator()
        }

        class DiscountDescriptionCreator : Parcelable.Creator<DiscountDescription> {
            override fun newArray(size: Int): Array<DiscountDescription?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): DiscountDescription {
                return DiscountDescription(
                    source.readDouble(),
                    source.readString()!!
                )
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(discountAmount)
            dest.writeString(discountDescription)
        }

        override fun toString(): String {
            return "DiscountDescriptions(discountAmount=$discountAmount, discountDescription=$discountDescription)"
        }
    }
    /**
     * Holds the bundles and the volume-discount ids; with no toString override, the generated data
     * class form appears when the cart is printed.
     */
    data class OrderDiscountDto(
        val bundles: List<Bundle>,
        val volumeDiscountsIds: List<Int>
    ): Parcelable {

        /**
         * Parcelled as id, amount, item count, then the items, using the same count-then-elements
         * pattern as the cart lists.
         */
        data class Bundle(
            val id: Long,
            val amount: Int,
            val items: List<BundleItem>
        ): Parcelable {

            companion object {

                @JvmField
                val CREATOR =  BundleCreator()
            }

            class BundleCreator : Parcelable.Creator<Bundle> {
                override fun newArray(size: Int): Array<Bundle?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): Bundle {
                    // id and amount are read into locals before the items, which keeps the reads
                    // in write order.
                    val id = source.readLong()
                    val amount = source.readInt()
                    val itemsSize = source.readInt()
                    val items = ArrayList<BundleItem>(itemsSize)
                    repeat(itemsSize) {
                        items.add(BundleItem.CREATOR.createFromParcel(source))
                    }
                    return Bundle(
                        id,
                        amount,
                        items
                    )
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(id)
                dest.writeInt(amount)
                dest.writeInt(items.size)
                for (item in items) {
                    item.writeToParcel(dest, flags)
                }
            }

            override fun toString(): String {
                return "Bundles(id=$id, amount=$amount, items=$items)"
            }
        }

        /**
         * Fixed-size record of a long then a double, with no count prefix of its own.
         */
        data class BundleItem(
            val bundleItemId: Long,
            val purchasePrice: Double
        ): Parcelable {

            companion object {

                @JvmField
                val CREATOR  = BundleItemCreator()
            }

            class BundleItemCreator : Parcelable.Creator<BundleItem> {
                override fun newArray(size: Int): Array<BundleItem?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): BundleItem {
                    return BundleItem(
                        source.readLong(),
                        source.readDouble(),
                    )
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(bundleItemId)
                dest.writeDouble(purchasePrice)
            }

            override fun toString(): String {
                // Uses the same label as CartItem.toString, so the two can't be told apart by
                // prefix in logs.
                return "Items(bundleItemId=$bundleItemId, purchasePrice=$purchasePrice)"
            }
        }

        companion object {

            @JvmField
            val CREATOR = OrderDiscountDtoCreator()
        }

        class OrderDiscountDtoCreator : Parcelable.Creator<OrderDiscountDto> {
            override fun newArray(size: Int): Array<OrderDiscountDto?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): OrderDiscountDto {
                // Bundles come before the ids, and each list has its own count; for example, one
                // bundle with two items and ids [5, 9] reads as int 1, the bundle (long, int, int
                // 2, two items), then int 2, 5, 9.
                val bundlesSize = source.readInt()
                val bundles = ArrayList<Bundle>(bundlesSize)
                repeat(bundlesSize) {
                    bundles.add(Bundle.CREATOR.createFromParcel(source))
                }
                val volumeDiscountsIdsSize = source.readInt()
                val volumeDiscountsIds = ArrayList<Int>(volumeDiscountsIdsSize)
                repeat(volumeDiscountsIdsSize) {
                    // Ids are raw ints with no wrapper object, so each element costs one readInt.
                    volumeDiscountsIds.add(source.readInt())
                }
                return OrderDiscountDto(
                    bundles,
                    volumeDiscountsIds
                )
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(bundles.size)
            for (bundle in bundles) {
                bundle.writeToParcel(dest, flags)
            }
            dest.writeInt(volumeDiscountsIds.size)
            for (volumeDiscountId in volumeDiscountsIds) {
                dest.writeInt(volumeDiscountId)
            }
        }
    }

    /**
     * The companion object is itself the Creator, and CREATOR points at it so Android finds a
     * static CREATOR field on CalculatedCart.
     */
    companion object CalculatedCartCreator: Parcelable.Creator<CalculatedCart> {

        @JvmField
        val CREATOR = CalculatedCartCreator
        override fun newArray(size: Int): Array<CalculatedCart?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads in writeToParcel's order: two prices, deselected items, selected items, the
         * discount amount, the descriptions, the order discount block, then the flag.
         */
        override fun createFromParcel(source: Parcel): CalculatedCart {
            val cartFullPrice = source.readDouble()
            val cartTotalPrice = source.readDouble()
            // Deselected items come first; if the two lists were swapped on only one side, items
            // would land in the wrong list or later reads would misalign.
            val deselectedSize = source.readInt()
            val deselectedCartItems = ArrayList<CartItem>(deselectedSize)
            repeat(deselectedSize) {
                deselectedCartItems.add(CartItem.CREATOR.createFromParcel(source))
            }
            val selectedSize = source.readInt()
            val selectedCartItems = ArrayList<CartItem>(selectedSize)
            repeat(selectedSize) {
                selectedCartItems.add(CartItem.CREATOR.createFromParcel(source))
            }
            val discountAmount = source.readDouble()
            val descriptionsSize = source.readInt()
            val discountDescriptions = ArrayList<DiscountDescription>(descriptionsSize)
            repeat(descriptionsSize) {
                discountDescriptions.add(DiscountDescription.CREATOR.createFromParcel(source))
            }
            // The OrderDiscountDto argument is evaluated before the trailing readInt because
            // arguments run left to right, so the failed flag must stay the last value in the
            // parcel.
            return CalculatedCart(
                cartFullPrice,
                cartTotalPrice,
                deselectedCartItems,
                selectedCartItems,
                discountAmount,
                discountDescriptions,
                OrderDiscountDto.CREATOR.createFromParcel(source),
                source.readInt() != 0
            )
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(cartFullPrice)
        dest.writeDouble(cartTotalPrice)
        dest.writeInt(deselectedCartItems.size)
        for (item in deselectedCartItems) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(selectedCartItems.size)
        for (item in selectedCartItems) {
            item.writeToParcel(dest, flags)
        }
        dest.writeDouble(discountAmount)
        dest.writeInt(discountDescriptions.size)
        for (description in discountDescriptions) {
            description.writeToParcel(dest, flags)
        }
        // The order discount block is written inline, which is why the reader calls
        // OrderDiscountDto.CREATOR directly.
        orderDiscountDto.writeToParcel(dest, flags)
        // The Boolean is stored as an int: true writes 1 and false writes 0, and the reader maps
        // any nonzero value back to true.
        dest.writeInt(
            if (failed) 1 else 0
        )
    }

    /**
     * Prints the full nested content through each nested type's toString.
     */
    override fun toString(): String {
        return "CalculatedCartNew(cartFullPrice=$cartFullPrice, cartTotalPrice=$cartTotalPrice, deselectedCartItems=$deselectedCartItems, selectedCartItems=$selectedCartItems, discountAmount=$discountAmount, discountDescriptions=$discountDescriptions, orderDiscountDto=$orderDiscountDto, failed=$failed)"
    }
}
