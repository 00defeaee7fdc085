package activityresult

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.a_2

class StartActivityForResultContract : ActivityResultContract<Intent, a_2>() {

    /**
     * The input intent is launched as given, with nothing added.
     */
    override fun createIntent(context: ComponentActivity, input: Intent): Intent = input

    /**
     * The intent and code are passed on unparsed.
     */
    override fun parseResult(intent: Intent?, resultCode: Int): a_2 {
        return a_2(resultCode, intent)
    }
}
