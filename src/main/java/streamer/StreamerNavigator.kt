/*
 * Sends both trend opens and live-stream opens to a LanronexScreen pushed through the router. Its
 * ARGS bundle carries the captured scopeId and the chosen URL.
 */
package streamer

import androidx.core.os.bundleOf

import live.LiveStreamOpener

import trends.TrendsNavigator

import app.navigation3.AppRouter

import app.navigation4.FragmentScreen

import velvino.LanronexScreen

class StreamerNavigator(
    val router: AppRouter,
    val scopeId: String,
) : TrendsNavigator, LiveStreamOpener {

    /** A live-host link opens the streams page on that link. */
    override fun open(url: String) = openTrends(url)

    override fun openTrends(url: String?) {
        // A null url falls back to the fixed trends address; any non-null url, even an empty one,
        // is used as given.
        val trendsUrl = url ?: "https://live.marketplace.example/trends"
        router.forward(
            FragmentScreen("LanronexScreen") {
                LanronexScreen().apply {
                    arguments = bundleOf(
                        "ARGS" to LanronexScreen.Args(
                            scopeId,
                            trendsUrl,
                        ),
                    )
                }
            },
            true,
        )
    }
}
