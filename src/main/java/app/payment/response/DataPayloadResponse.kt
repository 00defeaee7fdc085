/*
 * Holds one nullable Data string on top of the base fields.
 */
package app.payment.response

import com.google.gson.annotations.SerializedName

class DataPayloadResponse : BaseResponse() {
    @SerializedName(value = "Data")
    val data: String? = null
}
