// Thin interface under the used R8 name: Lottie's ValueParser (c = parse), over Moshi's reader (m9.c_2).
package l9

interface h0_2<V> {
    fun c(reader: m9.c_2, scale: Float): V
}
