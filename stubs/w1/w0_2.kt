// Thin name: Compose ui's Placeable under its R8 name w1.w0_2 (its nested w0_2.a_2 is Placeable.PlacementScope, the
// receiver of a measure policy's placement block), as app.layout.FirstElementSetter holds one.
package w1

typealias w0_2 = androidx.compose.ui.layout.Placeable
