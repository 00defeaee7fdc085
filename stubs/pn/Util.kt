// Thin object: Moshi's internal Util under the names the generated adapters use
// (n = unexpectedNull, h = missingProperty, c = DEFAULT_CONSTRUCTOR_MARKER).
package pn

import com.squareup.moshi.JsonDataException
import nn.t_2

/**
 * Hands Moshi's Util on; where Moshi's constructor marker is null (no DefaultConstructorMarker
 * class), initializing this object throws.
 */
object Util {
    @JvmField val DEFAULT_CONSTRUCTOR_MARKER: Class<*> = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER!!
    @JvmField val c: Class<*> = DEFAULT_CONSTRUCTOR_MARKER

    @JvmStatic
    fun unexpectedNull(propertyName: String, jsonName: String, reader: t_2): JsonDataException =
        com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader.reader)

    @JvmStatic
    fun missingProperty(propertyName: String, jsonName: String, reader: t_2): JsonDataException =
        com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader.reader)

    @JvmStatic
    fun n(propertyName: String, jsonName: String, reader: t_2) = unexpectedNull(propertyName, jsonName, reader)

    @JvmStatic
    fun h(propertyName: String, jsonName: String, reader: t_2) = missingProperty(propertyName, jsonName, reader)
}
