// Material's NavigationBarMenuView under its obfuscated name.
package gg

typealias d_2 = com.google.android.material.navigation.NavigationBarMenuView
