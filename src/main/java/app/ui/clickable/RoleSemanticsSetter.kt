/*
 * Semantics block that writes the given role into the receiver's Role property each time it is
 * applied.
 */
package app.ui.clickable

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role

internal class RoleSemanticsSetter(private val role: Role) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[SemanticsProperties.Role] = role
    }
}
