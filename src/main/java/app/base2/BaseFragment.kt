package app.base2

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import com.telsatro.keanalytics.ext.analyticsScreenResolution
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import storage.LoggerSource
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
