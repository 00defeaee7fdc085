/*
 * Handles a navigation link for an activity. Inside MainActivity, the parsed link and the title go
 * to that activity's deeplink handler. From any other activity, it starts DeepLinkActivity with
 * the link as the data of a VIEW intent.
 */
package app.auth.bridge

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.caltetix.android.MainActivity
import ru.mivevik.deeplink.presentation.DeepLinkActivity

class DeepLinkRouter : OnNavigationListener {

    override fun onNavigation(activity: FragmentActivity, link: String?, title: String?) {
        // A null link returns at once and nothing is opened.
        if (link == null) return
        if (activity is MainActivity) {
            activity.deeplinkHandler.handleDeeplink(Uri.parse(link), title)
        } else {
            // The title is dropped on this path, because only the parsed link travels in the
            // intent's data.
            val intent = Intent(activity, DeepLinkActivity::class.java)
            intent.data = Uri.parse(link)
            intent.action = Intent.ACTION_VIEW
            activity.startActivity(intent)
        }
    }
}
