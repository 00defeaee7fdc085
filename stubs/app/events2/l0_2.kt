// The used R8 name of Compose's Outline.
package app.events2

typealias l0_2 = androidx.compose.ui.graphics.Outline
