package activityholder

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The app's resumed activities, each held by a weak reference so that the holder keeps none of
 * them alive; an activity puts itself in on resume and takes itself out on pause.
 */
class ActivityHolder {
    val activities: MutableMap<Activity, WeakReference<Activity>> = LinkedHashMap()
}
