// kotlinx.collections.immutable's toPersistentList under the R8-merged name the awaiting-review page calls (F).
package app.ui.indicator

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

object f_2 {
    fun <T> F(items: Iterable<T>): PersistentList<T> = items.toPersistentList()
}
