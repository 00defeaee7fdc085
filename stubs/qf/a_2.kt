// Material's BottomNavigationItemView under its obfuscated name.
package qf

typealias a_2 = com.google.android.material.bottomnavigation.BottomNavigationItemView
