// Thin class under the used R8 name: kotlin.text take(n), called with the count first.
package lt

object u_2 {
    @JvmStatic
    fun S0(n: Int, text: String): String = text.take(n)
}
