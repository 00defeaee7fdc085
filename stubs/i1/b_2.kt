// Under the used R8 name: Compose's MutableRect, its edges under their R8 names (a = left, b = top, c = right,
// d = bottom).
package i1

class b_2(
    @JvmField var a: Float,
    @JvmField var b: Float,
    @JvmField var c: Float,
    @JvmField var d: Float,
)
