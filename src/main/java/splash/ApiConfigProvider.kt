/*
 * Adapts ApiConfigStore to the checkout ApiConfigProvider, reading the stored config on each call.
 */
package splash

import app.config2.ApiConfigStore
import ru.mivevik.api.model.config.ApiConfig

class ApiConfigProvider(
    private val repository: ApiConfigStore
) : app.checkout.config.ApiConfigProvider {

    override fun invoke(): ApiConfig = repository.config
}
