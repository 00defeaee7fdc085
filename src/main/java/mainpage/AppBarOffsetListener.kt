package mainpage

import com.google.android.material.appbar.AppBarLayout
import ru.mivevik.feature.mainpage.databinding.FragmentMainScreenBinding

/**
 * Pull-to-refresh works only while the app bar is fully expanded, so a pull inside the collapsed
 * page scrolls instead of reloading.
 */
class AppBarOffsetListener(private val binding: FragmentMainScreenBinding) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        binding.swipeRefresh.isEnabled = verticalOffset == 0
    }
}
