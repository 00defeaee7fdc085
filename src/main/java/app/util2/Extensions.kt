package app.util2

import android.content.ComponentCallbacks
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.android.getKoinScope as koinScopeOf

/** Truncates toward zero, as CoreUtils.dpToPx does. */
fun Context.dpToPx(dp: Int): Int = CoreUtils.dpToPx(this, dp)

fun Fragment.getLifecycleScope(): LifecycleCoroutineScope = lifecycleScope



/** The value under [key], or null when the bundle has none. */
fun Bundle.getLongOrNull(key: String): Long? = if (containsKey(key)) getLong(key) else null

/** How much of the view's area shows on screen, in whole percent; 0 for a hidden or empty view. */
fun View.getVisiblePercentage(): Int {
    val rect = Rect()
    if (!isShown || !getGlobalVisibleRect(rect)) return 0
    val area = width.toLong() * height
    if (area == 0L) return 0
    return (rect.width().toLong() * rect.height() * 100 / area).toInt()
}
