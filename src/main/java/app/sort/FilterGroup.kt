/*
 * Serializable, indexed group of filters; title and items may be null.
 */
package app.sort

import app.filter2.Filter
import java.io.Serializable

class FilterGroup(val index: Int, val title: String?, val items: List<Filter<out Filter.FilterValue>>?) : Serializable
