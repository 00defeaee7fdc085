package app.di14

import android.content.Context
import app.auth.AuthTokenRefreshInterceptor
import app.checkout.config.ApiEndpoints
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import network.ClientInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.definition.Definition
import retrofit2.Retrofit

// Retrofit for the config API, on its own client with short timeouts
val apiConfigRetrofitDefinition: Definition<Retrofit> = {
    val builder = OkHttpClient.Builder()
    get<Context>()
    builder.addInterceptor(HttpLoggingInterceptor())
    builder.addInterceptor(get<ClientInterceptor>())
    builder.addInterceptor(get<AuthTokenRefreshInterceptor>())
    builder.readTimeout(2L, TimeUnit.SECONDS)
    builder.connectTimeout(2L, TimeUnit.SECONDS)
    val client = builder.build()
    val converterFactory = get<MoshiConverterFactory>()
    Retrofit.Builder()
        .client(client)
        .baseUrl(ApiEndpoints.environment.baseUrl.toString())
        .addConverterFactory(converterFactory)
        .build()
}
