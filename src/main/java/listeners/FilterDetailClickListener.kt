package listeners

import app.filter2.Filter

/**
 * Opens the detail screen of a filter whose header or "show all" entry was tapped.
 */
interface FilterDetailClickListener {

    fun applyFilter(filter: Filter<*>)
}
