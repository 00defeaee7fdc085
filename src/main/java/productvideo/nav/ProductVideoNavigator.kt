/*
 * Opens the video screen by pushing a fragment whose arguments bundle holds the stored video URL
 * together with the reported product, session and URL.
 */
package productvideo.nav

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import app.gatekeeper.reporting.GateKeeperReporter
import app.navigation3.AppRouter
import app.navigation4.FragmentScreen
import productvideo.presentation.ProductVideoScreen

class ProductVideoNavigator(private val navigator: AppRouter, private val videoUrl: String) : GateKeeperReporter {
    override fun report(productId: Int, sessionId: Int?, url: String) {
        val lambda = { _: FragmentFactory ->
            ProductVideoScreen().apply {
                val args = ProductVideoScreen.Args(videoUrl, productId, sessionId, url)

                // Stored under the key ARGS, so ProductVideoScreen receives all four values as one
                // object.
                arguments = bundleOf("ARGS" to args)
            }
        }
        navigator.forward(FragmentScreen(screenName = "ProductVideo", fragmentFactory = lambda), true)
    }
}
