// Under the used R8 name: Compose's Offset read from its packed value (e = x, f = y; x's float bits high, y's
// low; Offset's packed value is internal to Compose).
package i1

object c_2 {
    @JvmStatic
    fun e(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun f(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
