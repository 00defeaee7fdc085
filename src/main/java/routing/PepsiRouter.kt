package routing

import app.checkout.config.ApiConfigProvider

/**
 * Where the installment landing's page lives: the `pepsi` service of the app config. load hands it
 * out together with whether the user has signed in from the landing.
 */
class PepsiRouter(private val apiConfigProvider: ApiConfigProvider) {

    data class LoadResult(val url: String, val signedIn: Boolean)

    fun load(signedIn: Boolean): LoadResult =
        LoadResult(apiConfigProvider.invoke().services.pepsi.toString(), signedIn)
}
