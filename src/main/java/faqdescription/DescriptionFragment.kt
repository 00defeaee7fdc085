package faqdescription

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter
import ru.mivevik.feature.faq.domain.FaqSection

/**
 * Makes the screen that shows the questions of one FAQ [section]; that screen finds the router in
 * the Koin scope [scopeId], as the section list does.
 */
class DescriptionFragment(
    private val section: FaqSection,
    private val scopeId: String
) : Converter<FragmentFactory, Fragment> {
    override fun convert(input: FragmentFactory): Fragment =
        FaqDescriptionFragment.newInstance(section, scopeId)
}
