package app.ui.clickable

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block given to clickable, carrying the selected flag.
 */
internal class EnabledSemanticsSetter(private val isEnabled: Boolean) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[SemanticsProperties.Selected] = isEnabled
    }
}
