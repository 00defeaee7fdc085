// The tree's name for Compose UI's DelegatableNode (the node contract a rotary input handler extends).
package app.core2

typealias NodeContract = androidx.compose.ui.node.DelegatableNode
