/*
 * Koin definitions that build one Retrofit per backend service. A service definition resolves
 * ServicesResolver and passes it to a URL provider, which turns it into the parameters backend
 * type, JSON engine and URL. The definition then asks the scope for a Retrofit.Builder with those
 * parameters, which ApiRetrofitFactoryDefinition assembles from the OkHttp client named by the
 * backend type and the matching converter factory. The services are read from the config each time
 * a Retrofit is resolved.
 */
package app.di9

import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import config.BackendType
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.mivevik.api.model.config.ApiConfig
import splash.ServicesResolver

/**
 * Needs a Moshi in the scope; the Gson definition below instead falls back to a new Gson when none
 * is registered.
 */
internal object MoshiConverterDefinition : (Scope, ParametersHolder) -> MoshiConverterFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MoshiConverterFactory = MoshiConverterFactory.create(scope.get<Moshi>())
}

internal object GsonConverterDefinition : (Scope, ParametersHolder) -> GsonConverterFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GsonConverterFactory =
        GsonConverterFactory.create(scope.getOrNull<Gson>() ?: Gson())
}

/**
 * A Retrofit.Builder from the parameters (BackendType, JsonEngine, base URL): the OkHttp client registered
 * under the BackendType and the converter of the JsonEngine.
 */
internal object ApiRetrofitFactoryDefinition : (Scope, ParametersHolder) -> Retrofit.Builder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit.Builder {
        // The parameters are read by position, so the order must match parametersOf in
        // ServiceUrlProvider: BackendType, then JsonEngine, then the URL string.
        val backendType = parameters.get<BackendType>(0)
        val engine = parameters.get<JsonEngine>(1)
        val baseUrl = parameters.get<String>(2)
        // Retrofit rejects a base URL without a trailing slash, so a URL ending in "api" becomes
        // "api/"; one already ending in "/" is kept as is.
        return Retrofit.Builder()
            .client(scope.get<OkHttpClient>(named(backendType)))
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .addConverterFactory(if (engine == JsonEngine.GSON) scope.get<GsonConverterFactory>() else scope.get<MoshiConverterFactory>())
    }
}

/** The parameters of a service's Retrofit.Builder: its client, JSON engine and the service's URL in the config. */
class ServiceUrlProvider(
    private val config: ServicesResolver,
    private val backendType: BackendType,
    private val url: (ApiConfig.Services) -> Any,
) : () -> ParametersHolder {
    /**
     * The engine here is always MOSHI, and the config value is turned into a string to serve as
     * the base URL.
     */
    override fun invoke(): ParametersHolder = parametersOf(backendType, JsonEngine.MOSHI, url(config.getServices()).toString())
}

/** The analytics service's URL. */
fun SecondaryUrlProvider(config: ServicesResolver) = ServiceUrlProvider(config, BackendType.API) { it.analytics }

/** One Retrofit a service: the builder made from the URL provider's parameters. */
internal open class ServiceRetrofitDefinition(
    private val urlProvider: (ServicesResolver) -> () -> ParametersHolder,
) : (Scope, ParametersHolder) -> Retrofit {
    /**
     * The URL provider is built and invoked on every resolution, so a changed config yields a
     * Retrofit for the new URL.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit =
        scope.get<Retrofit.Builder>(parameters = urlProvider(scope.get<ServicesResolver>())).build()
}

internal object ProductRetrofitBuilderDefinition : ServiceRetrofitDefinition(::ApiFallbackUrlProvider)

/**
 * The LOUIS backend type selects the OkHttp client registered under that name.
 */
internal object LouisRetrofitBuilderDefinition :
    ServiceRetrofitDefinition({ ServiceUrlProvider(it, BackendType.LOUIS) { s -> s.louis } })

/**
 * Takes the config's chat URL with the API client.
 */
internal object ShopRetrofitBuilderDefinition :
    ServiceRetrofitDefinition({ ServiceUrlProvider(it, BackendType.API) { s -> s.chat } })

internal object ApiRetrofitBuilderDefinition :
    ServiceRetrofitDefinition({ ServiceUrlProvider(it, BackendType.API) { s -> s.notifications } })

internal object MainRetrofitBuilderDefinition :
    ServiceRetrofitDefinition({ ServiceUrlProvider(it, BackendType.API) { s -> s.streamers } })
