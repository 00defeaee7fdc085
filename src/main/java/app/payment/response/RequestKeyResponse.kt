/*
 * Adds a nullable RequestKey string to the shared base fields.
 */
package app.payment.response

import com.google.gson.annotations.SerializedName

class RequestKeyResponse : BaseResponse() {
    @SerializedName(value = "RequestKey")
    val requestKey: String? = null
}
