// Thin interface under the used R8 name: the app's own Converter<A, Fragment>, whose convert hands on to h.
package app.navigation4

import androidx.fragment.app.Fragment

fun interface e_2<A> : Converter<A, Fragment> {
    fun h(host: A): Any

    override fun convert(input: A): Fragment = h(input) as Fragment
}
