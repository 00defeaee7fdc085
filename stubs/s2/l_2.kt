// The used R8 name of Compose's LayoutDirection.
package s2

typealias l_2 = androidx.compose.ui.unit.LayoutDirection
