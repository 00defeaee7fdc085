/*
 * Base for contracts that turn a typed input into a launch Intent, and parse the returned Intent
 * and result code into a typed output.
 */
package activityresult

import android.content.Intent
import androidx.activity.ComponentActivity

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * Returning null means there is no shortcut and the Intent must be launched; SyncResult lets
     * even a null output count as an immediate answer.
     */
    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): SyncResult<O>? = null

    class SyncResult<T>(val value: T)
}
