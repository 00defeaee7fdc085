package app.chat.details

import app.navigation4.Converter

class FragmentAttachCallback(val fragment: ChatDetailsFragment) : Converter<Any, ChatDetailsFragment> {
    /**
     * Ignores the argument and always returns the fragment given at construction.
     */
    override fun convert(argument: Any): ChatDetailsFragment {
        return fragment
    }
}
