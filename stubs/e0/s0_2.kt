// e0.s0_2 is Compose's LazyGridScope under the package the decompiled files name.
package e0

typealias s0_2 = androidx.compose.foundation.lazy.grid.LazyGridScope
