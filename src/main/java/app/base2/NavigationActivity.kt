package app.base2

import android.content.SharedPreferences
import app.navigation2.NavigatorProvider
import app.navigation3.AppRouter
import org.koin.android.ext.android.getKoin
import storage.LoggerSource

/**
 * The app's activities that show screens through a router: the router lives in the activity's
 * Koin scope, so the screens of this activity reach the same one through [scopeId].
 */
abstract class NavigationActivity : BaseActivity(), NavigatorProvider {
    override val router: AppRouter by lazy { scope.get<AppRouter>().also { it.scopeId = scope.id } }

    /** The app's main preferences. */
    val preferences: SharedPreferences get() = getKoin().get<LoggerSource>().preferences

    /** The router that opens this activity's screens. */
    fun requireNavigator(): AppRouter = router

    fun showMessage(messageRes: Int) = showMessageRes(messageRes)

    /** Called from [onStart], after the views are laid out in [onCreate]. */
    open fun onStartCompat() {}

    override fun onStart() {
        super.onStart()
        onStartCompat()
    }
}
