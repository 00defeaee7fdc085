package app.config2

import ru.mivevik.api.model.config.ApiConfig

/**
 * Хранит [ApiConfig].
 */
interface ApiConfigStore {

    /**
     * Определим конфигурацию.
     */
    var config: ApiConfig
}
