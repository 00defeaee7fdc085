// Thin class under the used R8 name: the app's own FragmentScreen, built from a screen key and a fragment converter.
package rc

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter
import app.navigation4.FragmentScreen

class f_2(key: String, creator: Converter<FragmentFactory, Fragment>) : FragmentScreen(key, creator)
