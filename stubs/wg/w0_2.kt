// Only the Apollo member of the R8-merged helper wg.w0_2 (the libraries helper owns the class):
// F = Apollo JsonWriter.writeAny.
package wg

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.writeAny

object w0_2 {
    @JvmStatic
    fun F(writer: JsonWriter, value: Any?) = writer.writeAny(value)
}
