// The used R8 name of Compose's Density.
package s2

typealias c_2 = androidx.compose.ui.unit.Density
