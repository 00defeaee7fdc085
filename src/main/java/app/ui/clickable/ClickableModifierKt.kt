/*
 * Builds a clickable modifier with an explicit interaction source and indication, then adds a
 * semantics block from EnabledSemanticsSetter built with the enabled flag. The inspectable wrapper
 * carries no inspector info.
 */
package app.ui.clickable

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics

@OptIn(ExperimentalComposeUiApi::class)
fun clickable(
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    focusable: Boolean,
    role: Role?,
    onClick: () -> Unit
): Modifier {
    return Modifier.inspectable(inspectorInfo = NoInspectorInfo) {
        // With mergeDescendants set to false, the semantics of child nodes are not merged into
        // this node.
        Modifier.clickable(interactionSource, indication, focusable, role = role, onClick = onClick)
            .semantics(mergeDescendants = false, properties = EnabledSemanticsSetter(enabled))
    }
}
