package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import am.setStatusBarColor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.navigation2.TabNavigator
import app.events2.x_2
import statusbar.SystemBarsController

internal class ReviewsLifecycleObserver(
    private val onResume: Function0<Unit>,
    private val analytics: SystemBarsController,
    private val reportOnResume: Boolean,
    private val disposer: TabNavigator,
) : LifecycleEventObserver {

    /**
     * Only ON_RESUME acts. Each resume runs the callback, then the status bar colour, then hides the
     * tab bar if reportOnResume is set.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume()
            setStatusBarColor(analytics, x_2.e, true)
            if (reportOnResume) {
                disposer.clearBackStack()
            }
        }
    }
}
