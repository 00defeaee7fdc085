package app.base2

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telsatro.keanalytics.ext.analyticsScreenResolution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import storage.LoggerSource
import uz.uzum.app.R
import org.koin.android.ext.android.getKoinScope as koinScopeOf

/**
 * The app's fragments, hosted by a [BaseActivity]. A screen that names its [layoutId] gets that view and
 * [onScreenStart] once it is created. titleId, analyticsScreenName and hasNotificationPermission are taken as the
 * category tree screen passes them (none, none, true); nothing in the app reads them.
 */
abstract class BaseFragment(
    @LayoutRes layoutId: Int = 0,
    titleId: Int = 0,
    analyticsScreenName: String? = null,
    hasNotificationPermission: Boolean = false,
) : Fragment(layoutId) {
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

    /** Called when the screen's view is created, to bind it. */
    open fun onScreenStart() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onScreenStart()
    }

    /** Runs [block] while the screen's view lives, with no handler for its failures. */
    fun launchUnsafe(block: suspend CoroutineScope.() -> Unit): Job = viewLifecycleOwner.lifecycleScope.launch(block = block)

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
