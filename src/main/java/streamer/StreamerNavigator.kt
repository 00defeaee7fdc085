package streamer

import androidx.core.os.bundleOf

import trends.TrendsNavigator

import app.navigation3.AppRouter

import app.navigation4.FragmentScreen

import velvino.LanronexScreen

class StreamerNavigator(
    val router: AppRouter,
    val scopeId: String,
) : TrendsNavigator {

    override fun openTrends(url: String?) {
        // A null url falls back to the fixed trends address, so the screen always receives a url.
        val trendsUrl = url ?: "https://live.marketplace.example/trends"
        router.forward(
            FragmentScreen("LanronexScreen") {
                LanronexScreen().apply {
                    // Args pair this navigator's scopeId with the resolved url under the "ARGS"
                    // key.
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
