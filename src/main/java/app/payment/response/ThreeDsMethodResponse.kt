/*
 * Maps the Version, TdsServerTransID and ThreeDSMethodURL keys to nullable strings.
 */
package app.payment.response

import com.google.gson.annotations.SerializedName

class ThreeDsMethodResponse : BaseResponse() {

    @SerializedName(value = "Version")
    val version: String? = null

    /**
     * This key ends in uppercase ID, unlike TdsServerTransId elsewhere; Gson matches names
     * case-sensitively.
     */
    @SerializedName(value = "TdsServerTransID")
    val tdsServerTransId: String? = null

    @SerializedName(value = "ThreeDSMethodURL")
    val threeDsMethodUrl: String? = null
}
