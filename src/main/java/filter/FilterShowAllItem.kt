/*
 * Marks the "show all" entry for a filter, and whether it is enabled.
 */
package filter

import app.filter2.Filter

class FilterShowAllItem(
    val filter: Filter<out Filter.FilterValue>,
    val enabled: Boolean,
)
