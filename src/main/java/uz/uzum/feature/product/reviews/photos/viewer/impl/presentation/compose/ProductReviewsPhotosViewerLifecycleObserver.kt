/*
 * Changes the screen's window and bar styling with the lifecycle: edge-to-edge with a status bar
 * color on resume, and bar colors and decor fitting set back on stop. Each step is paired with
 * TabNavigator calls.
 */
package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.navigation2.TabNavigator
import statusbar.SystemBarsController
import statusbar.SystemBarsHelper
import systembars.AppendList

internal class ProductReviewsPhotosViewerLifecycleObserver(
    private val viewModel: TabNavigator,
    private val navigator: SystemBarsController,
    private val activity: AppCompatActivity
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // On resume the back stack is cleared and decor fitting is turned off, so that content
        // draws behind the system bars.
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.clearBackStack()
            AppendList.setStatusBarColor(navigator, Color.h)
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        }

        // On stop the navigator is refreshed and scrolled to the top before the bar colors and
        // decor fitting are set back. Every other event does nothing.
        if (event == Lifecycle.Event.ON_STOP) {
            viewModel.refresh()
            viewModel.scrollToTop()
            navigator.setNavigationBarColor(
                Color.b,
                isStatusBarAllowed = false,
                isNavigationBarAllowed = true,
                transformScrimToTransparent = SystemBarsHelper.transformScrim
            )
            WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        }
    }
}
