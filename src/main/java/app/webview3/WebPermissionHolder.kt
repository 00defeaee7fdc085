/*
 * Creates one geolocation handler for the given fragment at construction time and exposes it.
 */
package app.webview3

import androidx.fragment.app.Fragment

internal class WebPermissionHolder(
    fragment: Fragment,
) {

    val geolocationHandler = WebGeolocationHandler(fragment)

}
