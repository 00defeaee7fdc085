// Thin class under the used R8 name: the app's own FragmentScreen, built from a screen key and a fragment creator.
package app.navigation4

import androidx.fragment.app.FragmentFactory

class f_2(key: String, creator: e_2<FragmentFactory>) : FragmentScreen(key, creator)
