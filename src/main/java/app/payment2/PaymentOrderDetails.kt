/*
 * Holds one payment order: its id, amount, texts, recurrent flag, receipt, item lists and extra
 * map. It carries them across Android Parcels. The Parcel constructor reads fields in the same
 * order writeToParcel writes them, and CREATOR lets the platform rebuild instances. orderId and
 * amount are lateinit, so they must be set before writing.
 */
package app.payment2

import ai.a_2
import android.os.Parcel
import android.os.Parcelable
import at.d1_2
import ru.tinkoff.acquiring.sdk.utils.Money
import app.links.c0_2
import app.links.j0_2

class PaymentOrderDetails() : a_2(0), Parcelable {


    /**
     * Throws UninitializedPropertyAccessException while amount is unset, since amount is lateinit
     * and has no default.
     */
    fun getAmount(): Money {
        return amount
    }

    lateinit var orderId: String
    private lateinit var amount: Money
    var description: String? = null
    var customerEmail: String? = null
    var recurrent: Boolean = false
    var receipt: c0_2? = null
    var items: ArrayList<j0_2?>? = null
    var receiptItems: ArrayList<*>? = null
    var extraData: LinkedHashMap<String?, String?>? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reading orderId and amount here throws if either was never assigned. The Boolean goes as one
     * byte, 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeSerializable(amount)
        dest.writeString(description)
        dest.writeString(customerEmail)
        dest.writeByte((if (recurrent) 1 else 0).toByte())
        dest.writeSerializable(receipt)
        dest.writeList(items as MutableList<*>?)
        dest.writeList(receiptItems)
        dest.writeMap(extraData)
    }

    constructor(parcel: Parcel) : this() {
        // A null string from the parcel becomes an empty orderId, so the lateinit field is always
        // initialised after reading.
        orderId = parcel.readString() ?: ""
        amount = parcel.readSerializable() as Money
        description = parcel.readString()
        customerEmail = parcel.readString()
        // Any nonzero byte reads back as true. Writing uses only 1 or 0, so the value round-trips.
        recurrent = parcel.readByte().toInt() != 0
        receipt = parcel.readSerializable() as c0_2?
        items =
            d1_2.C(parcel, j0_2::class.java)
        // receiptItems is read with c0_2 as its element class, while items uses j0_2.
        receiptItems =
            d1_2.C(parcel, c0_2::class.java)
        extraData = d1_2.D(parcel) as LinkedHashMap<String?, String?>?
    }

    companion object {
        @JvmField
        val CREATOR = OrderDetailsCreator()
    }

    class OrderDetailsCreator : Parcelable.Creator<PaymentOrderDetails> {
        override fun createFromParcel(p0: Parcel): PaymentOrderDetails {
            return PaymentOrderDetails(p0)
        }

        override fun newArray(p0: Int): Array<PaymentOrderDetails?> {
            return arrayOfNulls(p0)
        }
    }
}
