// Thin class under the used R8 name: kotlin.collections CollectionsKt members the code calls.
package hq

object v_2 {
    /** first() */
    @JvmStatic
    fun <T> k1(list: List<T>): T = list.first()

    /** firstOrNull() */
    @JvmStatic
    fun <T> m1(list: List<T>): T? = list.firstOrNull()

    /** take(n) */
    @JvmStatic
    fun <T> K1(iterable: Iterable<T>, n: Int): List<T> = iterable.take(n)

    /** toMutableList(), as the ArrayList it is */
    @JvmStatic
    fun <T> P1(collection: Collection<T>): ArrayList<T> = ArrayList(collection)

    /** joinToString(separator, prefix, postfix, transform) with the defaults that mask's bits 1, 2 and 5 ask for */
    @JvmStatic
    fun <T> s1(iterable: Iterable<T>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?,
               transform: ((T) -> CharSequence)?, mask: Int): String =
        iterable.joinToString(
            separator,
            if (mask and 2 != 0 || prefix == null) "" else prefix,
            if (mask and 4 != 0 || postfix == null) "" else postfix,
            transform = if (mask and 32 != 0) null else transform,
        )
}
