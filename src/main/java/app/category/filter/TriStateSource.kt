/*
 * Reads the provider on each access of state and maps null to NONE, true to TRUE and false to
 * FALSE.
 */
package app.category.filter

import app.search.input.ShowAdultContent
import product.NullableBooleanProvider

class TriStateSource(val source: NullableBooleanProvider) {
    val state: ShowAdultContent
        get() = when (source()) {
            null -> ShowAdultContent.NONE
            true -> ShowAdultContent.TRUE
            else -> ShowAdultContent.FALSE
        }
}
