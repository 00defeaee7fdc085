package deeplinkclick

import android.net.Uri

/** Opens a deep link that a screen's content was clicked for. */
fun interface DeeplinkClickListener {
    fun onDeeplinkClick(uri: Uri)
}
