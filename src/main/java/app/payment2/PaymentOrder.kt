/*
 * Holds a customer key, check type, email and a map of extra strings, and carries them across
 * Android Parcels. writeToParcel and the Parcel constructor use the same field order, and CREATOR
 * lets the platform rebuild instances. validate hands a_2.i0 the rule tying the check type to the
 * customer key, with CheckTypeMessage as the message supplier.
 */
package app.payment2

import ai.a_2
import android.os.Parcel
import android.os.Parcelable
import at.d1_2
import kotlin.jvm.internal.Lambda

class PaymentOrder() : a_2(0), Parcelable {

    var customerKey: String? = null
    var checkType: String? = null
    var customerEmail: String? = null
    var extraData: LinkedHashMap<String?, String?>? = null

    fun validate() {
        // The condition is true when no key is set, or when both key and type are set. A key with
        // a null type gives false.
        a_2.i0(customerKey == null || checkType != null, CheckTypeMessage.instance)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(customerKey)
        dest.writeString(checkType)
        dest.writeString(customerEmail)
        dest.writeMap(extraData)
    }

    companion object {
        @JvmField
        val CREATOR = PaymentOrderCreator()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side alone shifts
     * every later field.
     */
    constructor(parcel: Parcel) : this() {
        customerKey = parcel.readString()
        checkType = parcel.readString()
        customerEmail = parcel.readString()
        // The unchecked cast relies on the map having been written from extraData by
        // writeToParcel.
        extraData = d1_2.D(parcel) as LinkedHashMap<String?, String?>?
    }

    class PaymentOrderCreator : Parcelable.Creator<PaymentOrder> {
        override fun createFromParcel(p0: Parcel): PaymentOrder {
            return PaymentOrder(p0)
        }

        override fun newArray(p0: Int): Array<PaymentOrder?> {
            return arrayOfNulls<PaymentOrder>(p0)
        }
    }

    class CheckTypeMessage : Lambda<String>(0), () -> String {

        override fun invoke(): String {
            return "Check Type is required, when Customer Key was set"
        }

        companion object {
            val instance = CheckTypeMessage()
        }
    }
}
