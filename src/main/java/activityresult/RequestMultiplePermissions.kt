/*
 * Requests several permissions in one launch: the Intent carries the names, getSynchronousResult
 * skips launching when nothing needs asking, and parseResult maps the returned names to granted
 * flags.
 */
package activityresult

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import app.fragment.callbacks.DrawableHelper
import collections.mapCapacity

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SyncResult<Map<String, Boolean>>? {
        // An empty request is answered at once with an empty map, so nothing is launched.
        if (input.isEmpty()) {
            return SyncResult(emptyMap())
        }

        val allGranted = input.all { permission ->
            DrawableHelper.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            val capacity = mapCapacity(input.size)
            // The capacity is never below 16; for example, three permissions get 16 if
            // mapCapacity(3) comes out smaller.
            val result = LinkedHashMap<String, Boolean>(if (capacity < 16) 16 else capacity)

            for (element in input) {
                result[element] = true
            }

            return SyncResult(result)
        }
        // Reached when any permission is not granted; null tells the caller to launch the request
        // Intent.
        return null
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions =
            intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults =
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }

        val intResults = ArrayList<Boolean>(grantResults.size)
        for (result in grantResults) {
            intResults.add(result == PackageManager.PERMISSION_GRANTED)
        }

        // zip stops at the shorter array, and toMap keeps the last flag for a repeated name; for
        // example, [A, B] with [0, -1] gives {A=true, B=false}.
        return permissions.toList().zip(intResults).toMap()
    }
}
