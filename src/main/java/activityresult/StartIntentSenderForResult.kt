package activityresult

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.a_2
import androidx.activity.result.i_2

class StartIntentSenderForResult : ActivityResultContract<i_2, a_2>() {

    /**
     * getSynchronousResult is not overridden, so it is always null and only parseResult supplies a
     * result.
     */
    override fun createIntent(context: ComponentActivity, input: i_2): Intent {
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra(
                "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST",
                input
            )
    }

    /**
     * Result code and intent are handed back unchanged.
     */
    override fun parseResult(intent: Intent?, resultCode: Int): a_2 {
        return a_2(resultCode, intent)
    }

}
