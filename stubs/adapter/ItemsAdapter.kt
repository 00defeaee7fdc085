// The list-adapter library's adapter under the readable name the notification settings list uses (not served): a
// cb.c_2 (items shown by the delegate registered for their class); register adds a delegate, refresh redraws.
package adapter

import cb.a_2
import cb.c_2

class ItemsAdapter(diffCallback: Any?) : c_2(diffCallback) {
    /** Shows items of class type (and its subclasses) with delegate */
    fun register(type: Class<*>, delegate: a_2<*, *>) = D(type, delegate)

    /** Redraws the items */
    fun refresh() = j()
}
