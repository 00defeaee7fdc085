/*
 * Implements () -> Unit, so it can be stored wherever a no-argument callback is expected; each
 * call builds a fresh intent and starts MainActivity through the held Context.
 */
package app.di.modules4

import android.content.Context
import android.content.Intent
import com.caltetix.android.MainActivity

/**
 * Действие выхода: перезапускает MainActivity с флагом sign_out
 * и очисткой стека задач.
 */
class SignOutAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        val activityIntent = Intent(context, MainActivity::class.java)
            .putExtra("sign_out", true).apply {
                // CLEAR_TASK takes effect only together with NEW_TASK, and NEW_TASK also lets a
                // non-Activity Context start the activity.
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK,
                )
            }
        context.startActivity(activityIntent)
    }
}
