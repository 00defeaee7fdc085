package media.listener

import android.util.Log
import androidx.core.util.Consumer

/**
 * The app's small callbacks under one class, picked by [id]. 23: WorkManager's initialization failure handler,
 * which logs the failure and lets the app go on without background work.
 */
class ListenerAdapter(private val id: Int) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Log.e("WorkManager", "initialization failed ($id)", throwable)
    }
}
