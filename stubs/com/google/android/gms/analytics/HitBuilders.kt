// Stand-in for Google Analytics' hit builders (see GoogleAnalytics.kt): a screen-view hit as a parameter map,
// with the utm_* campaign parameters of a URL or query string.
package com.google.android.gms.analytics

import android.net.Uri

class HitBuilders {
    class ScreenViewBuilder {
        private val params = LinkedHashMap<String, String>()

        init {
            params["&t"] = "screenview"
        }

        fun setCampaignParamsFromUrl(url: String): ScreenViewBuilder {
            val uri = if (url.contains("://")) Uri.parse(url) else Uri.parse("http://host/?$url")
            CAMPAIGN_PARAMS.forEach { (query, field) ->
                uri.getQueryParameter(query)?.let { params[field] = it }
            }
            return this
        }

        fun build(): Map<String, String> = HashMap(params)
    }

    private companion object {
        val CAMPAIGN_PARAMS = mapOf(
            "utm_source" to "&cs",
            "utm_medium" to "&cm",
            "utm_campaign" to "&cn",
            "utm_content" to "&cc",
            "utm_term" to "&ck",
        )
    }
}
