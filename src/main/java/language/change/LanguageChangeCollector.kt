/*
 * Restarts MainActivity for every emitted language. NEW_TASK together with CLEAR_TASK removes the
 * existing task, so the activity stack is rebuilt from scratch. The AppLanguage value itself is
 * not read.
 */
package language.change

import android.content.Intent
import com.caltetix.android.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import ru.mivevik.feature.change.language.data.model.AppLanguage

internal class LanguageChangeCollector(
    private val fragment: ChangeLanguageBottomSheet
) : FlowCollector<AppLanguage> {
    override suspend fun emit(value: AppLanguage) {
        // Restart MainActivity in a fresh task
        val intent = Intent(fragment.requireContext(), MainActivity::class.java)
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        fragment.startActivity(intent)
    }
}
