// Under the used R8 names: kotlinx.coroutines' Channel.Factory (a_2) and its default buffer capacity (b), which
// the library keeps internal: the system property kotlinx.coroutines.channels.defaultBuffer, else 64.
package rt

object f_2 {
    object a_2 {
        @JvmField
        val b: Int = Integer.getInteger("kotlinx.coroutines.channels.defaultBuffer", 64)
    }
}
