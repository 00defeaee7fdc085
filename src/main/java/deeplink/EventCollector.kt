/*
 * Routes DeepLinkActivity once deep-link handling finishes. On Idle it opens MainActivity if the
 * activity's repository lists that name, and SplashScreenActivity otherwise.
 */
package deeplink

import com.caltetix.android.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import ru.mivevik.deeplink.presentation.DeepLinkActivity
import ru.mivevik.feature.splash.presentation.SplashScreenActivity

internal class EventCollector(private val activity: DeepLinkActivity) : FlowCollector<DeepLinkEvent> {

    override suspend fun emit(value: DeepLinkEvent) {
        when (value) {
            is DeepLinkEvent.Idle -> {
                // The match is on the plain string "MainActivity", so renaming that class sends
                // every link to the splash screen.
                if (activity.repository.activityNames.contains("MainActivity")) {
                    activity.openActivity(MainActivity::class.java)
                } else {
                    activity.openActivity(SplashScreenActivity::class.java)
                }
            }
            else -> {
                // ignore
            }
        }
    }
}
