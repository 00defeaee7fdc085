package dratanex

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** Hands each change of the stored Dratanex badge flag on to the badge status flow of [owner]. */
class PrefsChangeListener(
    private val state: MutableStateFlow<Boolean>,
    private val owner: DratanexBadgeSource,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == "dratanex.badge") {
            state.value = sharedPreferences.getBoolean("dratanex.badge", false)
        }
    }
}
