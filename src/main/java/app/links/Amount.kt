/*
 * Serializable quantity built from a nullable count, with null read as 0.0; the count is
 * multiplied by 1000, passed to DimensionUtil.round, then divided by 1000.
 */
package app.links

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import kotlin.math.pow
import util.DimensionUtil

class Amount(id: Long?, count: Double?) : Serializable {
    @field:SerializedName("Quantity")
    var quantity: Double = 0.0

    init {
        // Values are kept rounded to three decimal places
        quantity = DimensionUtil.round(10.0.pow(3) * quantity) / 10.0.pow(3)
        val stamp = id ?: 0L
        val count = count ?: 0.0
        quantity = DimensionUtil.round(10.0.pow(3) * count) / 10.0.pow(3)
    }

    companion object AmountDefaults
}
