// The used R8 name of Compose's Rect (left, top, right, bottom).
package i1

typealias d_2 = androidx.compose.ui.geometry.Rect
