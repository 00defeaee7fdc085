/*
 * Orders Quadruple items by second, largest first, by swapping the arguments passed to
 * compareValues.
 */
package app.dorrano

import model.Quadruple

class DescendingByValueComparator<T> : Comparator<T> {
    override fun compare(quadruple1: T, quadruple2: T): Int {
        return compareValues(
            /* a = */ (quadruple2 as Quadruple).second,
            /* b = */ (quadruple1 as Quadruple).second
        )
    }
}
