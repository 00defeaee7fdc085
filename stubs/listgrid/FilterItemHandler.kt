// listgrid.FilterItemHandler: Compose's LazyGridScope under the readable name the product lists give it.
package listgrid

typealias FilterItemHandler = androidx.compose.foundation.lazy.grid.LazyGridScope
