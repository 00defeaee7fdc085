package adult

import androidx.fragment.app.DialogFragment

/**
 * Asks whether the user may open an adult category. The answer goes to [resultListener] and, as the
 * boolean "result", to the fragment result "adultCategoryPromptDialog".
 */
class AdultCategoryPromptDialog : DialogFragment() {

    lateinit var resultListener: ResultListener

    fun interface ResultListener {
        fun onResult(confirmed: Boolean)
    }
}
