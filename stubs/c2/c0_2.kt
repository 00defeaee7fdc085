// Thin name: Compose ui's SemanticsPropertyReceiver under its R8 name c2.c0_2 (the receiver of a semantics block).
package c2

typealias c0_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
