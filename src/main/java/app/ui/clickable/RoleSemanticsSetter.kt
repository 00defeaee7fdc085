package app.ui.clickable

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import d2.a_2

/**
 * Semantics block that writes the constructor's role into the receiver.
 */
internal class RoleSemanticsSetter(private val role: a_2) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[SemanticsProperties.z] = role
    }
}
