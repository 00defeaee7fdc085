/*
 * Common base for Gson-mapped responses; every subclass inherits ErrorCode and Success, null
 * unless present.
 */
package app.payment.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class BaseResponse(
    @SerializedName(value = "ErrorCode")
    val errorCode: String? = null,
    @SerializedName(value = "Success")
    val success: Boolean? = null
) : Serializable
