/*
 * Opens the leave-feedback screen through `router`. It first registers a result listener under
 * "leaveFeedbackKey" that runs the optional dismissal callback. Then it packs the arguments into a
 * LeaveFeedbackIntent and forwards to it as an IntentScreen named "leave_feedback".
 */
package app.auth.bridge

import app.account.section.AccountSection
import app.fragments.LeaveFeedbackIntent
import app.navigation4.IntentScreen
import app.navigation4.asIntentFactory
import drabetia.OnDismissed

class FeedbackLauncher(scopeId: String) : ScopedBase(scopeId), ProductFilterNavigator {

    override fun openFilter(
        string: String?,
        flag: Boolean,
        number: Int?,
        string2: String?,
        double: Double,
        long: Long?,
        string3: String?,
        string4: String?,
        long2: Long?,
        string5: String?,
        int: Int,
        int2: Int,
        strings: Array<String?>?,
        feedbackCallback: OnDismissed?,
        launcherScreen: AccountSection
    ) {
        // A null feedbackCallback still yields a listener; that listener simply does nothing when
        // a result arrives.
        val leaveFeedbackCallback = LeaveFeedbackCallback(feedbackCallback)

        // The listener is registered before the forward call below.
        router.addResultListener("leaveFeedbackKey", leaveFeedbackCallback)

        val rtr = router
        // The arguments go in a different order than openFilter receives them, so this positional
        // list must follow LeaveFeedbackIntent's constructor, not the method signature.
        val leaveFeedbackIntent = LeaveFeedbackIntent(
            double,
            int,
            int2,
            number,
            long,
            long2,
            string,
            string2,
            string3,
            string4,
            string5,
            launcherScreen,
            flag,
            strings
        )
        val intentScreen = IntentScreen("leave_feedback", leaveFeedbackIntent.asIntentFactory())

        return rtr.forward(intentScreen, true)
    }
}
