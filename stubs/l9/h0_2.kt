// Thin interface under the used R8 name: Lottie's ValueParser (c = parse), over Moshi's JsonReader, of which
// Lottie's reader is a copy (Lottie is not served).
package l9

interface h0_2<V> {
    fun c(reader: com.squareup.moshi.JsonReader, scale: Float): V
}
