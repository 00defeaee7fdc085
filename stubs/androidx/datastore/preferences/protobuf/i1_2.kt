// Thin class under the used R8 name (placed in a datastore package by R8): Compose's Offset(x, y), packed
// (Offset's packed value is internal to Compose).
package androidx.datastore.preferences.protobuf

object i1_2 {
    /** Offset(x, y) in Compose's packing: x's float bits high, y's low */
    @JvmStatic
    fun b(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
