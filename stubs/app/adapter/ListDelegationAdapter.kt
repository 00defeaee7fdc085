// Small working stand-in for the list-adapter library's list adapter under the readable name the code uses (not
// served): a cb.c_2 (items shown by the delegate added for their class); addDelegate is its D.
package app.adapter

import cb.a_2
import cb.c_2

open class ListDelegationAdapter<T> : c_2(null) {
    fun addDelegate(type: Class<*>, delegate: a_2<*, *>) = D(type, delegate)
}
