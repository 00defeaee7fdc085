package ru.mivevik.feature.product.threehundredsixty.impl.presentation.compose

import am.setStatusBarColor
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.navigation2.TabNavigator
import statusbar.SystemBarsController

/**
 * On every ON_RESUME, including returns from other screens, hides the bottom bar and
 * reapplies the black status bar.
 */
internal class BottomBarLifecycleObserver(
    private val bottomBarController: TabNavigator,
    private val systemBarsController: SystemBarsController,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            bottomBarController.clearBackStack()
            setStatusBarColor(
                systemBarsController,
                Color.Black,
                false
            )
        }
    }
}
