package screen

import androidx.fragment.app.Fragment
import app.orders.FragmentUtils

/** Sets up the window for [fragment] as it comes on screen: the white status bar with dark icons. */
fun attach(fragment: Fragment) = FragmentUtils.setupWindow(fragment)
