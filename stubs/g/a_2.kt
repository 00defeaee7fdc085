// AndroidX Activity's ActivityResultContract under its R8 name g.a_2: a = createIntent, c = parseResult.
package g

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

/**
 * AndroidX's createIntent takes any Context, but here a context that is not a ComponentActivity
 * throws ClassCastException.
 */
abstract class a_2<I, O> : ActivityResultContract<I, O>() {
    abstract fun a(context: ComponentActivity, input: I): Intent

    abstract fun c(intent: Intent?, resultCode: Int): O

    override fun createIntent(context: Context, input: I): Intent = a(context as ComponentActivity, input)

    override fun parseResult(resultCode: Int, intent: Intent?): O = c(intent, resultCode)
}
