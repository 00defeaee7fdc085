// ui.list.FilterItemHandler: Compose's LazyGridScope under the readable name the recommendations give it.
package ui.list

typealias FilterItemHandler = androidx.compose.foundation.lazy.grid.LazyGridScope
