/*
 * Resolves splash-screen attributes from the activity's theme, then switches the activity to the
 * theme named by postSplashScreenTheme. A single TypedValue is shared by every lookup, so each
 * resolve overwrites the previous result.
 */
package app.dispatch

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import uz.uzum.app.R

open class SplashThemeHelper(val activity: Activity) {

    open fun applySplashTheme() {
        val typedValue = TypedValue()
        activity.theme.run {
            resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)

            // The drawable is loaded only when the icon attribute resolves.
            if (resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
                // The loaded drawable itself is not used here.
                getDrawable(typedValue.resourceId)
            }

            resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)
            applyPostSplashTheme(this, typedValue)
        }
    }

    fun applyPostSplashTheme(theme: Resources.Theme, typedValue: TypedValue) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            // A zero resourceId names no theme, so the current theme is kept.
            if (typedValue.resourceId != 0) {
                activity.setTheme(typedValue.resourceId)
            }
        }
    }
}
