package app.checkout.config

import android.net.Uri
import ru.mivevik.api.model.config.ApiConfig

object ApiEndpoints {
    /**
     * Evaluated once, on first access to ApiEndpoints.
     */
    val apiConfig: ApiConfig = run {
        val chat = Uri.parse("https://api.shop.example/api/chat/v1/")
        val chatWebSocket = Uri.parse("wss://api-chat.shop.example/api/chat/ws")
        val notifications = Uri.parse("https://notification.shop.example/")
        val louis = Uri.parse("https://images-uploader.shop.example/")
        val analytics = Uri.parse("https://api.shop.example/api/analytics/")
        val graphQl = Uri.parse("https://graphql.shop.example/")
        val api = Uri.parse("https://api.shop.example/api/")
        val id = Uri.parse("https://id.shop.example/")
        val streamers = Uri.parse("https://streamers-api.shop.example/")
        val delivery = Uri.parse("https://delivery.example")
        val promo = Uri.parse("https://shop.example/promo/partner/")

        // Arguments are positional, so their order must match the ApiConfig.Services parameters;
        // swapping two Uris still compiles but routes those services to the wrong hosts.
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
