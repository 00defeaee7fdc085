package app.map

import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

/**
 * Location services are off: when the system can offer to turn them on, its dialog is shown, and
 * the answer comes back to the fragment's settings launcher; otherwise the map goes on without
 * location.
 */
class LocationSettingsFailureListener(private val fragment: DeliveryMapFragment) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (e is ResolvableApiException) {
            fragment.settingsLauncher.launch(IntentSenderRequest.Builder(e.resolution).build())
        }
    }
}
