package app.filters

import androidx.fragment.app.FragmentFactory
import app.navigation4.e_2
import app.sort.SortType
import app.sort.ui.SortFragment

/**
 * The filters screen's sort options, opened on the sort in use; the sort screen itself reads and
 * saves the sort through the shared filters repository.
 */
data class SortScreen(val selectedSort: SortType) : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any = SortFragment()
}
