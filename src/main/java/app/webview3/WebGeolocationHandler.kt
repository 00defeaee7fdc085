/*
 * Answers WebView geolocation and media permission requests on behalf of a fragment. A geolocation
 * prompt is allowed at once when fine or coarse location is already held. Otherwise the origin and
 * callback are stored and a runtime permission request is launched, whose result answers the
 * stored callback. Media requests are granted only for video capture, and only when the camera
 * permission is held.
 */
package app.webview3

import android.Manifest
import android.content.pm.PackageManager
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import pelmeto.BaseWebChromeClient

internal class WebGeolocationHandler(
    private val fragment: Fragment
) : BaseWebChromeClient() {

    companion object {
        private val LOCATION_PERMISSIONS = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    }

    /**
     * These hold the latest pending prompt until its permission result arrives; a newer prompt
     * overwrites them.
     */
    private var pendingOrigin: String? = null
    private var pendingCallback: GeolocationPermissions.Callback? = null

    /**
     * registerForActivityResult must be called before the fragment is created, so this handler has
     * to be constructed early in the fragment's lifecycle.
     */
    private val permissionLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { perms ->
            val cb = pendingCallback
            if (cb != null) {
                // Fine or coarse location alone is enough to allow access.
                val anyGranted = perms.values.any { it }
                // Passing false for retain means the WebView does not remember this decision.
                cb.invoke(pendingOrigin, anyGranted, false)
            }
        }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback,
    ) {
        // Any one of the two location permissions already granted skips the system dialog.
        val alreadyGranted = LOCATION_PERMISSIONS.map {
            ContextCompat.checkSelfPermission(fragment.requireContext(), it)
        }.any { it == PackageManager.PERMISSION_GRANTED }

        if (alreadyGranted) {
            callback.invoke(origin, true, false)
            return
        }

        pendingOrigin = origin
        pendingCallback = callback
        permissionLauncher.launch(LOCATION_PERMISSIONS.toTypedArray())
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // Only the camera is granted, and only while the app holds its permission; the rest is denied
        val granted = request.resources.filter {
            it == PermissionRequest.RESOURCE_VIDEO_CAPTURE &&
                ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        }
        if (granted.isEmpty()) request.deny() else request.grant(granted.toTypedArray())
    }
}
