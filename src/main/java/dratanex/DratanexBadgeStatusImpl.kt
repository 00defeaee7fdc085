package dratanex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion

class DratanexBadgeStatusImpl(prefsProvider: PrefsProvider): DratanexBadgeSource {
    val prefs = prefsProvider.invoke()
    override fun badgeStatusFlow(): Flow<Boolean> {
        // A new StateFlow and listener are created on every call, seeded with the stored
        // "dratanex.badge" value, false if absent.
        val result = MutableStateFlow(prefs.getBoolean("dratanex.badge", false))
        val listener = PrefsChangeListener(result, this)
        // Registration happens here, not on collect, so unregistering depends on the returned flow
        // being collected and completing.
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // The listener lives only as long as the flow is collected
        return result.onCompletion {
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
