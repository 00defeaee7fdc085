// The used R8 name of the app's own FragmentScreen type.
package app.navigation4

typealias f = FragmentScreen
