/*
 * Lifecycle callbacks for an Application in which only pause and resume do work, each forwarding
 * to the Adjust SDK.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.adjust.sdk.Adjust

// Reports activity pause and resume to the Adjust SDK for session tracking.
class AdjustActivityCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Creation, destruction, start, stop and state saving are no-ops, so Adjust hears nothing of
     * them.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
}
