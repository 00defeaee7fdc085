/*
 * Maps the Data key to a nullable string alongside base fields.
 */
package app.payment.response

import com.google.gson.annotations.SerializedName

class DataResponse : BaseResponse() {
    @SerializedName(value = "Data")
    val data: String? = null
}
