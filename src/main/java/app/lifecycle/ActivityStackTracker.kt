/*
 * Tracks the stack of live activities by class name. A name is added when an activity is created
 * and removed when it is destroyed. The other lifecycle callbacks do nothing.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityStackTracker : Application.ActivityLifecycleCallbacks {
    /**
     * activityNames returns this same list, so readers see later changes.
     */
    private val activityNamesStore = ArrayList<String>()

    /** Имена активити, соответствующие текущему стэку. */
    val activityNames: List<String> get() = activityNamesStore

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Two live instances of one activity class add two equal entries.
        activityNamesStore.add(activity.javaClass.simpleName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // This removes only the first entry with this name, so one entry per destroyed instance
        // goes away.
        activityNamesStore.remove(activity.javaClass.simpleName)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
