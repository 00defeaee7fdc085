package feed

import androidx.core.os.bundleOf
import app.auth.bridge.ScopedBase
import app.navigation4.FragmentScreen
import app.reviews2.DrabeTiaBlockData.DrabeTiaBlockItem
import drabetia.DrabeTiaScreen

/**
 * Shows the home page's "review your purchases" items in their sheet (drabetia.DrabeTiaScreen) on
 * the router of the given scope; closing the screen opened for an item reloads the block.
 */
class FeedServiceImpl(scopeId: String) : ScopedBase(scopeId), FeedService {

    override fun render(items: List<Any>, setOnReloadClicked: (Boolean) -> Unit) {
        val products = items.filterIsInstance<DrabeTiaBlockItem>()
        if (products.isEmpty()) return
        DrabeTiaScreen.onDismissCallback = setOnReloadClicked
        val screen = FragmentScreen("DrabeTia") {
            DrabeTiaScreen().apply {
                arguments = bundleOf("ARGS" to DrabeTiaScreen.Args(scopeId, products))
            }
        }
        router.forward(screen, false)
    }
}
