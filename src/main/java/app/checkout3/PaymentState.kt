/*
 * Holds the checkout payment screen's state as one immutable value and turns it into an Android
 * Parcel and back. writeToParcel writes every field in a fixed sequence, and the CREATOR's
 * createFromParcel reads them back in exactly that sequence, so the two methods must always be
 * changed together. Nullable numbers, the city, the delivery type and the optional cart list each
 * get a 0/1 presence int first. Enums are sent as their names, and lists as a count followed by
 * each element. Nested parcelables are read with this class's class loader.
 */
package app.checkout3

import android.os.Parcel
import android.os.Parcelable
import addressdomain.AddressDetails
import app.address.ui.DeliveryInfo
import app.model2.CartData
import data.payment.PaymentMethod
import delivery.method.DeliveryType
import model.city.City as City2
import ru.mivevik.data.models.order.DeliveryDto
import ru.mivevik.feature.order.data.model.OrderItem

/**
 * Because this is a data class, screens update it with copy(). Every constructor property is also
 * a parcel field, so adding a property means adding one write and one read at the same position in
 * both methods.
 */
data class PaymentState(
    val verifiedPhone: String? = null,
    val isPickUp: Boolean = true,
    val selectedCity: City2? = null,
    val deliveryType: DeliveryType? = null,
    val orderId: Long? = null,
    val paymentId: Long? = null,
    val customerId: Int? = null,
    val paymentItems:List<OrderItem> = listOf(),
    val intentItems: List<CartData>? = null,
    val fullPrice: Double = 0.0,
    val price: Double = 0.0,
    val name: String? = null,
    val surname: String? = null,
    val currentPhone: String? = null,
    val currentDeliveryPoint: Long = -1,
    val currentDeliveryAddress: String? = null,
    val currentDeliveryDateChosen: Int = -1,
    val currentDeliveryTimeChosen: Int = -1,
    val deliveryPrice: Double = 0.0,
    val promoDeliveryPrice: Double = 0.0,
    val deliveryPriceDelta: Double = 0.0,
    val promoText: String? = null,
    val promoPrice: Double? = 0.0,
    val isTodayDelivery: Boolean = false,
    val byGooglePay: Boolean = false,
    val minSumPriceThreshold: Int = 0,
    val freeCourierDeliveryPriceThreshold: Double = 0.0,
    val courierDeliveryPrice: Double? = 0.0,
    val preferredDeliveryInfo: DeliveryDto? = null,
    val courierAddress: String? = null,
    val orderAddress: String? = null,
    val pickPointWorktime: String? = null,
    val paymentType: PaymentMethod = PaymentMethod.CARD,
    val courierDeliveryOptionId: String? = null,
    val isDeliveryPointInitialChoose: Boolean = true,
    val addressDetails: AddressDetails? = null,
    val additionalInformation: DeliveryInfo.DeliveryAdditionalInformation? = null,
) : Parcelable {
    // Returning 0 declares that the parcel holds no special contents such as file descriptors.
    override fun describeContents(): Int = 0
    // The read side has no field tags and relies only on position. A write added, removed or
    // reordered here without the same change in createFromParcel shifts every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.verifiedPhone)
        // Booleans go out as 1 or 0. The reader treats any nonzero int as true.
        dest.writeInt(if (this.isPickUp) 1 else 0)
        // A 0 marks null. Otherwise a 1 is followed by City's own writeToParcel output with no
        // class name, which is why the reader calls City2.CREATOR directly.
        if (this.selectedCity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.selectedCity.writeToParcel(dest, flags)
        }
        if (this.deliveryType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by name, not ordinal, so reordering DeliveryType constants is
            // harmless. Renaming or removing one makes valueOf throw on old parcels.
            dest.writeString(this.deliveryType.name)
        }
        // writeLong cannot express null, so a presence int comes first. For example, orderId = 42
        // writes 1 then 42, and null writes only 0.
        if (this.orderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.orderId)
        }
        if (this.paymentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.paymentId)
        }
        if (this.customerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.customerId)
        }
        // The list is written as its size followed by each element. writeParcelable also records
        // each element's class name. Two items become the int 2 followed by two parcelables.
        dest.writeInt(this.paymentItems.size)
        for (orderItem in this.paymentItems) {
            dest.writeParcelable(orderItem, flags)
        }
        // The extra flag separates null from an empty list. Null writes 0, while an empty list
        // writes 1 and then a count of 0.
        if (this.intentItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.intentItems.size)
            for (cartData in this.intentItems) {
                dest.writeParcelable(cartData, flags)
            }
        }
        dest.writeDouble(this.fullPrice)
        dest.writeDouble(this.price)
        // Parcel.writeString accepts null itself, so the nullable strings need no presence flag.
        dest.writeString(this.name)
        dest.writeString(this.surname)
        dest.writeString(this.currentPhone)
        dest.writeLong(this.currentDeliveryPoint)
        dest.writeString(this.currentDeliveryAddress)
        dest.writeInt(this.currentDeliveryDateChosen)
        dest.writeInt(this.currentDeliveryTimeChosen)
        dest.writeDouble(this.deliveryPrice)
        dest.writeDouble(this.promoDeliveryPrice)
        dest.writeDouble(this.deliveryPriceDelta)
        dest.writeString(this.promoText)
        // promoPrice is a nullable Double that defaults to 0.0, so it needs the same flag pattern
        // as the nullable longs.
        if (this.promoPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.promoPrice)
        }
        dest.writeInt(if (this.isTodayDelivery) 1 else 0)
        dest.writeInt(if (this.byGooglePay) 1 else 0)
        dest.writeInt(this.minSumPriceThreshold)
        dest.writeDouble(this.freeCourierDeliveryPriceThreshold)
        if (this.courierDeliveryPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.courierDeliveryPrice)
        }
        // writeParcelable writes a null marker when the value is null, and readParcelable then
        // returns null, so no extra flag is used here.
        dest.writeParcelable(this.preferredDeliveryInfo, flags)
        dest.writeString(this.courierAddress)
        dest.writeString(this.orderAddress)
        dest.writeString(this.pickPointWorktime)
        // paymentType is non-null, so its name is always present. That lets the reader apply !!
        // safely.
        dest.writeString(this.paymentType.name)
        dest.writeString(this.courierDeliveryOptionId)
        dest.writeInt(if (this.isDeliveryPointInitialChoose) 1 else 0)
        dest.writeParcelable(addressDetails, flags)
        dest.writeParcelable(additionalInformation, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentState> = object : Parcelable.Creator<PaymentState> {
            // Each read takes the next value from the parcel, so this sequence must mirror
            // writeToParcel one to one.
            override fun createFromParcel(paymentState: Parcel): PaymentState {
                val verifiedPhone = paymentState.readString()
                val isPickUp = paymentState.readInt() != 0
                // The presence int is always consumed before the decision, even when the result is
                // null, which keeps later reads aligned.
                val selectedCity = if (paymentState.readInt() == 0) null else City2.CREATOR.createFromParcel(paymentState)
                // A flag of 1 guarantees a name was written next, so !! holds for parcels produced
                // by writeToParcel.
                val deliveryType = if (paymentState.readInt() == 0) null else DeliveryType.valueOf(paymentState.readString()!!)
                val orderId = if (paymentState.readInt() == 0) null else paymentState.readLong()
                val paymentId = if (paymentState.readInt() == 0) null else paymentState.readLong()
                val customerId = if (paymentState.readInt() == 0) null else paymentState.readInt()
                // repeat runs exactly count times, so a count of 0 gives an empty list. The
                // element type is non-null in the written list, so the !! matches what the writer
                // stores.
                val paymentItems = mutableListOf<OrderItem>().apply {
                    repeat(paymentState.readInt()) {
                        add(paymentState.readParcelable<OrderItem>(PaymentState::class.java.classLoader)!!)
                    }
                }
                // The presence flag is read before the count, matching the writer. This is how a
                // null list is restored as null rather than empty.
                val intentItems = if (paymentState.readInt() == 0) null else mutableListOf<CartData>().apply {
                    repeat(paymentState.readInt()) {
                        add(paymentState.readParcelable<CartData>(PaymentState::class.java.classLoader)!!)
                    }
                }
                val fullPrice = paymentState.readDouble()
                val price = paymentState.readDouble()
                val name = paymentState.readString()
                val surname = paymentState.readString()
                val currentPhone = paymentState.readString()
                val currentDeliveryPoint = paymentState.readLong()
                val currentDeliveryAddress = paymentState.readString()
                val currentDeliveryDateChosen = paymentState.readInt()
                val currentDeliveryTimeChosen = paymentState.readInt()
                val deliveryPrice = paymentState.readDouble()
                val promoDeliveryPrice = paymentState.readDouble()
                val deliveryPriceDelta = paymentState.readDouble()
                val promoText = paymentState.readString()
                // Both nullable doubles read their flag first and only read the value when the
                // flag is nonzero.
                val promoPrice = if (paymentState.readInt() == 0) null else paymentState.readDouble()
                val isTodayDelivery = paymentState.readInt() != 0
                val byGooglePay = paymentState.readInt() != 0
                val minSumPriceThreshold = paymentState.readInt()
                val freeCourierDeliveryPriceThreshold = paymentState.readDouble()
                val courierDeliveryPrice = if (paymentState.readInt() == 0) null else paymentState.readDouble()
                // These nested parcelables pass this class's class loader so their recorded class
                // names can be resolved. A null marker yields null.
                val preferredDeliveryInfo = paymentState.readParcelable<DeliveryDto>(PaymentState::class.java.classLoader)
                val courierAddress = paymentState.readString()
                val orderAddress = paymentState.readString()
                val pickPointWorktime = paymentState.readString()
                // valueOf throws IllegalArgumentException if the stored name is not a current
                // PaymentMethod constant.
                val paymentType = PaymentMethod.valueOf(paymentState.readString()!!)
                val courierDeliveryOptionId = paymentState.readString()
                val isDeliveryPointInitialChoose = paymentState.readInt() != 0
                val addressDetails = paymentState.readParcelable<AddressDetails>(PaymentState::class.java.classLoader)
                val additionalInformation = paymentState.readParcelable<DeliveryInfo.DeliveryAdditionalInformation>(PaymentState::class.java.classLoader)

                // Named arguments decouple the constructor's parameter order from the read order.
                // Only the read order has to match the writer.
                return PaymentState(
                    verifiedPhone = verifiedPhone,
                    isPickUp = isPickUp,
                    selectedCity = selectedCity,
                    deliveryType = deliveryType,
                    orderId = orderId,
                    paymentId = paymentId,
                    customerId = customerId,
                    paymentItems = paymentItems,
                    intentItems = intentItems,
                    fullPrice = fullPrice,
                    price = price,
                    name = name,
                    surname = surname,
                    currentPhone = currentPhone,
                    currentDeliveryPoint = currentDeliveryPoint,
                    currentDeliveryAddress = currentDeliveryAddress,
                    currentDeliveryDateChosen = currentDeliveryDateChosen,
                    currentDeliveryTimeChosen = currentDeliveryTimeChosen,
                    deliveryPrice = deliveryPrice,
                    promoDeliveryPrice = promoDeliveryPrice,
                    deliveryPriceDelta = deliveryPriceDelta,
                    promoText = promoText,
                    promoPrice = promoPrice,
                    isTodayDelivery = isTodayDelivery,
                    byGooglePay = byGooglePay,
                    minSumPriceThreshold = minSumPriceThreshold,
                    freeCourierDeliveryPriceThreshold = freeCourierDeliveryPriceThreshold,
                    courierDeliveryPrice = courierDeliveryPrice,
                    preferredDeliveryInfo = preferredDeliveryInfo,
                    courierAddress = courierAddress,
                    orderAddress = orderAddress,
                    pickPointWorktime = pickPointWorktime,
                    paymentType = paymentType,
                    courierDeliveryOptionId = courierDeliveryOptionId,
                    isDeliveryPointInitialChoose = isDeliveryPointInitialChoose,
                    addressDetails = addressDetails,
                    additionalInformation = additionalInformation
                )
            }

            // newArray supplies the typed, null-filled array that Parcel uses when it unpacks
            // arrays of this state.
            override fun newArray(size: Int): Array<PaymentState?> = arrayOfNulls(size)
        }
    }
}
