package storage

import android.content.SharedPreferences
import callbacks.BooleanCallback

/**
 * Whether the 360 viewer's tip was dismissed, from the app's preferences (SecondaryPreferences
 * writes it; the key is a placeholder, the tree names none).
 */
class PreferencesStore(private val preferences: SharedPreferences) : BooleanCallback {
    override fun invoke(): Boolean = preferences.getBoolean(TIP_DISMISSED_KEY, false)

    companion object {
        const val TIP_DISMISSED_KEY = "product_360_tip_dismissed"
    }
}
