package app.base2

import android.app.Activity
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.scope.AndroidScopeComponent
import app.auth.bridge.ScreenRegistry
import org.koin.android.ext.android.getKoin
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import kotlin.math.roundToInt

/**
 * The app's activities. Each has its own Koin scope (a ScreenRegistry scope), made when first asked
 * for and closed with the activity; screens reach it through [scopeId].
 */
abstract class BaseActivity : AppCompatActivity(), AndroidScopeComponent {
    // The screen definitions (router, navigator) live in the ScreenRegistry scope, so the activity's scope takes that qualifier
    override val scope: Scope by lazy {
        getKoin().getScopeOrNull(getScopeId())
            ?: getKoin().createScope(getScopeId(), TypeQualifier(ScreenRegistry::class), this).also { created ->
                lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) = created.close()
                })
            }
    }

    val scopeId: String get() = scope.id

    /** The display size in pixels as "WIDTHxHEIGHT". */
    val cachedScreenSize: String by lazy {
        resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }
    }

    /** Shows [message] in a short toast 75 dp above the bottom edge; callable from any thread. */
    fun showMessage(message: String) {
        runOnUiThread {
            val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM, 0, (75 * applicationContext.resources.displayMetrics.density).roundToInt())
            toast.show()
        }
    }

    fun showMessageRes(@StringRes messageRes: Int) = showMessage(getString(messageRes))

    companion object {
        const val UNSET_CODE = -1

        const val STABILITY = 0

        /** Shows [message] through [activity] when it is one of the app's activities. */
        @JvmStatic
        fun showMessage(activity: Activity?, message: String) {
            (activity as? BaseActivity)?.showMessage(message)
        }
    }
}
