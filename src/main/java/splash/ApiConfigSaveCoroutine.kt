/*
 * Fetches the config from SplashApi and stores it, then reloads the Koin data module.
 */
package splash

import app.di9.DataModuleHolder

class ApiConfigSaveCoroutine(
    private val owner: ApiConfigRepository
) {

    suspend fun save() {
        val config = owner.apiService.getConfig()
        owner.configStorage.config = config
        owner.getKoin().unloadModules(listOf(DataModuleHolder.dataModule))
        // The module is unloaded first, then loaded with override allowed, so its definitions are
        // replaced.
        owner.getKoin().loadModules(listOf(DataModuleHolder.dataModule), true)
    }
}
