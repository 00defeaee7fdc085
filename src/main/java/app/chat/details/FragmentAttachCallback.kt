/*
 * Supplies an already-built chat details fragment through the Converter interface and ignores the
 * FragmentFactory it is handed.
 */
package app.chat.details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter

class FragmentAttachCallback(val fragment: ChatDetailsFragment) : Converter<FragmentFactory, Fragment> {
    override fun convert(argument: FragmentFactory): Fragment {
        return fragment
    }
}
