// Under the used R8 name: Compose's Size read from its packed value (e = width, c = height; width's float bits high,
// height's low, as `androidx.activity.r_2.h` halves them for a centre; Size's packed value is internal to Compose).
package i1

object f_2 {
    @JvmStatic
    fun e(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun c(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
