/*
 * Reacts to two lifecycle events of the product video screen and ignores all others. On resume it
 * clears the tab back stack, applies a system bar color and stops the window from fitting system
 * windows, so content draws behind the bars. On stop it passes the stored listener to the player's
 * K member, then calls the player's a member. It then sets the window back to fitting system
 * windows.
 */
package ru.mivevik.feature.product.video.impl.presentation.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import app.navigation2.TabNavigator
import statusbar.SystemBarsController
import systembars.applySystemBarsColor

internal class ProductVideoLifecycleObserver(
    private val tabNavigator: TabNavigator,
    private val systemBarsController: SystemBarsController,
    private val activity: AppCompatActivity,
    private val player: Player,
    private val playerListener: Player.Listener,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            tabNavigator.clearBackStack()
            systemBarsController.applySystemBarsColor(Color.h)
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        }
        if (event == Lifecycle.Event.ON_STOP) {
            player.K(playerListener)
            player.a()
            WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        }
    }
}
