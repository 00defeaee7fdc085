package splash

import app.config2.ApiConfigStore
import app.config2.SplashApi
import org.koin.core.component.KoinComponent

/**
 * KoinComponent provides getKoin(), which is used to reload the data module after a config is
 * saved.
 */
class ApiConfigRepository(
    val apiService: SplashApi,
    val configStorage: ApiConfigStore
) : KoinComponent
