package app.base2

import android.content.SharedPreferences
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.telsatro.keanalytics.ext.analyticsScreenResolution
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import storage.LoggerSource
import uz.uzum.app.R
import org.koin.android.ext.android.getKoinScope as koinScopeOf

/** The app's fragments, hosted by a [BaseActivity]. */
abstract class BaseFragment : Fragment() {
    /** The hosting activity; it throws when the fragment is not attached to a [BaseActivity]. */
    val rootBaseActivity: BaseActivity get() = requireActivity() as BaseActivity

    /** The hosting activity that shows screens through its router. */
    fun getNavigationActivity(): NavigationActivity = requireActivity() as NavigationActivity

    @OptIn(KoinInternalApi::class)
    fun getKoinScope(): Scope = koinScopeOf()

    fun getKoinInstance(): Koin = getKoin()

    /** The app's main preferences. */
    fun getSharedPreferences(): SharedPreferences = getKoinScope().get<LoggerSource>().preferences

    /** The screen's size as the analytics events report it. */
    fun getScreenSizeString(): String = requireContext().analyticsScreenResolution

    /** Dark status bar icons on the app's white status bar, as the screens without a colored header show it. */
    fun applyWhiteStatusBar() {
        val window = activity?.window ?: return
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.whiteStatusBar)
    }

    /** Goes back as the system back button would. */
    fun userBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun showMessage(fragment: Fragment, message: String) {
            BaseActivity.showMessage(fragment.activity, message)
        }
    }
}
