package startup

import android.app.Application
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Runs when the config fetch completes. The install is reported once: while no "counter" is stored,
 * it connects to the install referrer service, whose listener reports the install and stores the
 * counter.
 */
class FetchConfigListener(
    private val callback: FirebaseAppCallback,
    private val application: Application,
) : OnCompleteListener<Void?> {

    override fun onComplete(task: Task<Void?>) {
        if (callback.preferences.getInt("counter", 0) != 0) return
        val referrerClient = InstallReferrerClient.newBuilder(application).build()
        referrerClient.startConnection(InstallReferrerListener(callback, referrerClient))
    }
}
