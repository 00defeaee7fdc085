/*
 * Serves as the restart lambda for the timer composable: invoking it reruns timer with the stored
 * model and theme. The file-level suppression allows calling updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.popup2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.mivevik.data.models.popup.data.PopupDataInnerActionModel
import ru.mivevik.data.models.popup.theme.PopupThemeInnerActionModel

/**
 * Restarts the inner action block composable on recomposition.
 */
class InnerActionBlockLambda(
    private val model: PopupDataInnerActionModel,
    private val themeModel: PopupThemeInnerActionModel?,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming flags are ignored. The stored flags are reused with bit 0 set.
        timer(model, themeModel, composer, updateChangedFlags(this.changedFlags or 0b1))
    }
}
