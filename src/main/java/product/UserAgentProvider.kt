package product

import android.os.Build

/** The User-Agent the app sends to the back end and adds to its web views. */
class UserAgentProvider {
    val marketUserAgent: String = "Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL}"
}
