package dratanex

import app.dratanex.entrypoint.EntryPointApi

class SetDratanexWebViewLaunched(private val launchedRepository: EntryPointApi, private val prefsProvider: PrefsProvider) {
    suspend fun markWebViewLaunched() {
        // The flag is cleared only if postInteraction returns without throwing. apply() writes
        // asynchronously.
        launchedRepository.postInteraction()
        // This is the same key DratanexBadgeStatusImpl reads, so its listener is told of the change.
        prefsProvider.invoke().edit()
            .putBoolean("dratanex.badge", false)
            .apply()
    }
}
