/*
 * Composed-modifier body that builds a clickable modifier. On first composition it creates a
 * MutableInteractionSource and stores it in the composer, so later recompositions reuse the same
 * instance. It then reads the current LocalIndication and hands both, with the stored flags, role
 * and click callback, to clickable.
 */
package app.ui.clickable

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Фабрика модификатора: запоминает источник взаимодействий в композиции и берёт текущую индикацию
 */
internal class ClickableModifier(
    private val enabled: Boolean,
    private val focusable: Boolean,
    private val role: Role?,
    private val onClick: () -> Unit
) : (Modifier, Composer, Int) -> Modifier {

    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, i: Int): Modifier {
        composer.startReplaceableGroup(-2124609672)
        composer.startReplaceableGroup(-492369756)
        var interactionSource = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered at this slot yet, which happens on
        // first composition; after that the stored source is returned and no new one is created.
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceableGroup()
        val indication = composer.consume(LocalIndication)

        val result = clickable(
            enabled,
            interactionSource as MutableInteractionSource,
            indication,
            focusable,
            role,
            onClick
        )
        // Closes the group opened first; start and end calls must stay paired and nested in this
        // order to keep the composer's group structure consistent.
        composer.endReplaceableGroup()
        return result
    }
}
