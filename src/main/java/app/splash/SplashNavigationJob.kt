/*
 * For each event from the view model, starts the main activity with this splash activity's data,
 * action and extras, without animation, then finishes the splash. The collection never completes
 * on its own, since events is a shared flow.
 */
package app.splash

import android.content.Intent
import com.caltetix.android.MainActivity
import ru.mivevik.feature.splash.presentation.SplashScreenActivity

class SplashNavigationJob(
    private val viewModel: SplashScreenViewModel,
    private val activity: SplashScreenActivity
) {
    suspend fun run() {
        viewModel.events.collect {
            val mainActivityIntent = Intent(activity, MainActivity::class.java)
            mainActivityIntent.data = activity.intent.data
            mainActivityIntent.action = activity.intent.action
            mainActivityIntent.putExtras(activity.intent)
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            activity.startActivity(mainActivityIntent)
            activity.finish()
        }
    }
}
