package app.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient
import ru.mivevik.api.model.config.ApiConfig

/**
 * Builds the GraphQL client (ApolloClient) that the gateways take: it posts to the graphQl address of the
 * API config, through the app's OkHttp client.
 */
object GraphQlClientFactory {

    fun create(services: ApiConfig.Services, okHttpClient: OkHttpClient): ApolloClient =
        ApolloClient.Builder()
            .serverUrl(services.graphQl.toString())
            .okHttpClient(okHttpClient)
            .build()
}
