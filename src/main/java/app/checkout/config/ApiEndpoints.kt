/*
 * Builds the base URIs the app talks to and bundles them into an ApiConfig. Each hard-coded URL
 * passes through host, so one system property redirects all of them. apiConfig is computed once
 * when the object initializes, while environment is rebuilt on every read.
 */
package app.checkout.config

import android.net.Uri
import ru.mivevik.api.model.config.ApiConfig

object ApiEndpoints {
    /**
     * The system property backend.url (for example the back-end stand-in on this machine) moves every default
     * host below there, keeping each path; without it the hosts stay as written.
     */
    @JvmStatic
    fun host(url: String): String {
        // Trailing slashes are trimmed so the join below yields exactly one separator.
        val backend = System.getProperty("backend.url")?.trimEnd('/') ?: return url
        val path = url.substringAfter("://").substringAfter('/', "")
        val base = if (url.startsWith("ws")) backend.replaceFirst("http", "ws") else backend
        return "$base/$path"
    }

    /** Where the config (services/config.json) is fetched from. */
    class Environment(val baseUrl: Uri)

    val environment: Environment get() = Environment(Uri.parse(host("https://api.shop.example/api/")))

    /**
     * Evaluated once at object initialization, so backend.url must be set before ApiEndpoints is
     * first touched; Services takes these positionally, so their order matters.
     */
    val apiConfig: ApiConfig = run {
        val chat = Uri.parse(host("https://api.shop.example/api/chat/v1/"))
        val chatWebSocket = Uri.parse(host("wss://api-chat.shop.example/api/chat/ws"))
        val notifications = Uri.parse(host("https://notification.shop.example/"))
        val louis = Uri.parse(host("https://images-uploader.shop.example/"))
        val analytics = Uri.parse(host("https://api.shop.example/api/analytics/"))
        val graphQl = Uri.parse(host("https://graphql.shop.example/"))
        val api = Uri.parse(host("https://api.shop.example/api/"))
        val id = Uri.parse(host("https://id.shop.example/"))
        val streamers = Uri.parse(host("https://streamers-api.shop.example/"))
        val delivery = Uri.parse(host("https://delivery.example"))
        val promo = Uri.parse(host("https://shop.example/promo/partner/"))

        ApiConfig(
            ApiConfig.Services(
                chat,
                chatWebSocket,
                notifications,
                louis,
                analytics,
                graphQl,
                api,
                id,
                streamers,
                delivery,
                promo,
            )
        )
    }
}
