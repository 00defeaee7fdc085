// Under the used R8 name: Lottie's JsonUtils.valueFromObject (d), over Moshi's JsonReader: a number, or the
// first number of an array.
package l9

import com.squareup.moshi.JsonReader

object p_2 {
    @JvmStatic
    fun d(reader: JsonReader): Float {
        return when (val token = reader.peek()) {
            JsonReader.Token.NUMBER -> reader.nextDouble().toFloat()
            JsonReader.Token.BEGIN_ARRAY -> {
                reader.beginArray()
                val value = reader.nextDouble().toFloat()
                while (reader.hasNext()) reader.skipValue()
                reader.endArray()
                value
            }
            else -> throw IllegalArgumentException("Unknown value for token of type $token")
        }
    }
}
