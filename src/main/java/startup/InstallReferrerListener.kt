/*
 * Handles the install referrer connection result: it marks the counter preference, forwards the
 * referrer details or the failure code to the install event, then closes the connection.
 */
package startup

import androidx.core.content.edit
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class InstallReferrerListener(
    private val callback: FirebaseAppCallback,
    private val referrerClient: InstallReferrerClient,
) : InstallReferrerStateListener {
    override fun onInstallReferrerServiceDisconnected() {
        referrerClient.endConnection()
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        callback.preferences.edit {
            // Written whatever the response code, before the result is handled.
            putInt("counter", 1)
        }
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            val response = referrerClient.installReferrer
            callback.installEvent.withReferrerDetails(response)
        } else {
            callback.installEvent.withoutReferrerDetails(responseCode)
        }
        // Closed after either outcome; a disconnect also closes it.
        referrerClient.endConnection()
    }
}
