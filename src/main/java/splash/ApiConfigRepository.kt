package splash

import app.config2.ApiConfigStore
import app.config2.SplashApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry
import org.koin.core.component.KoinComponent
import ru.mivevik.api.model.config.ApiConfig

/**
 * KoinComponent provides getKoin(), which is used to reload the data module after a config is
 * saved.
 */
class ApiConfigRepository(
    val apiService: SplashApi,
    val configStorage: ApiConfigStore
) : KoinComponent {
    /**
     * Loads the config from the server and saves it, then emits what the store holds; failed attempts are logged
     * and tried again [ATTEMPTS] times in all, after which the defaults are saved and emitted.
     */
    fun flow(): Flow<ApiConfig> =
        kotlinx.coroutines.flow.flow {
            ApiConfigSaveCoroutine(this@ApiConfigRepository).save()
            ApiConfigFallbackCollectCoroutine(this@ApiConfigRepository)(this)
        }
            .retry(ATTEMPTS - 1L) { ApiConfigErrorLogger().log(it) }
            .catch { ApiConfigFallbackCoroutine(this@ApiConfigRepository).invoke(this, it) }

    companion object {
        const val ATTEMPTS = 3
    }
}
