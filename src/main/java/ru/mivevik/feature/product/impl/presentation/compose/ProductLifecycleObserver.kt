/*
 * Reacts to the host's lifecycle and ignores every event other than resume and stop. On resume it
 * either clears the back stack or refreshes the navigator, depending on resumeEnabled. It then
 * resets the tabs, updates system bar visibility and lets the window draw behind the system bars.
 * On stop it refreshes only in the resumeEnabled case, scrolls to the top and restores insets
 * fitting.
 */
package ru.mivevik.feature.product.impl.presentation.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.events2.x_2
import app.navigation2.TabNavigator
import statusbar.SystemBarsController
import systembars.setSystemBarsVisibility

class ProductLifecycleObserver(
    private val resumeEnabled: Boolean,
    private val presenter: TabNavigator,
    private val tracker: SystemBarsController,
    private val activity: AppCompatActivity
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // With resumeEnabled the tab bar is hidden here and shown again (refresh) at ON_STOP;
            // otherwise it is shown here.
            if (resumeEnabled) {
                presenter.clearBackStack()
            } else {
                presenter.refresh()
            }
            presenter.resetTabs()
            tracker.setSystemBarsVisibility(x_2.h, true)
            // With false, content draws edge to edge until ON_STOP sets this back to true.
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // This mirrors the resume branch: with resumeEnabled, the refresh skipped at ON_RESUME
            // happens here instead.
            if (resumeEnabled) presenter.refresh()
            presenter.scrollToTop()
            WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        }
    }
}
