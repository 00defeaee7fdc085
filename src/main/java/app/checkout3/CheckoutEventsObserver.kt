/*
 * Rebuilds the user-agreement text each time the view model's language state emits a non-null
 * value. The emitted language itself is not read; the two strings are fetched from the fragment
 * again on each emission. observe suspends for as long as the collection runs.
 */
package app.checkout3

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import ru.mivevik.feature.change.language.data.model.AppLanguage
import uz.uzum.app.R

internal class CheckoutEventsObserver(private val fragment: CheckoutFragment) {
    suspend fun observe() = fragment.viewModel.languageState.filterNotNull().collect(UserAgreementBinder(fragment))

    private class UserAgreementBinder(private val fragment: CheckoutFragment) : FlowCollector<AppLanguage> {
        override suspend fun emit(value: AppLanguage) {
            fragment.binding.userAgreementTextView.run {
                val underlinedWord =
                    fragment.getString(R.string.checkout_activity_underlined_word_in_agreement)

                val ss =
                    SpannableStringBuilder(fragment.getString(R.string.checkout_user_agreement_format))

                // If the format string lacks the underlined word, indexOf returns -1 and setSpan
                // throws IndexOutOfBoundsException.
                val start = ss.indexOf(underlinedWord)
                val end = start + underlinedWord.length

                val span = PrivacyPolicySpan(fragment)
                ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps this appended period outside the span.
                ss.append('.')

                text = ss
            }
            // Without LinkMovementMethod, clickable spans in the text get no taps.
            fragment.binding.userAgreementTextView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
