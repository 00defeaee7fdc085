// Material's NavigationBarItemView under its obfuscated name.
package gg

typealias a_2 = com.google.android.material.navigation.NavigationBarItemView
