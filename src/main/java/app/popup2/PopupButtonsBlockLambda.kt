/*
 * Serves as the restart lambda for the buttons composable: invoking it reruns PopupButtons with
 * the same model and click handler. The suppression allows updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.popup2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.mivevik.data.models.popup.PopupModel
import ru.mivevik.data.models.popup.data.button.PopupDataButtonModel

/**
 * Restarts the buttons block composable on recomposition.
 */
class PopupButtonsBlockLambda(
    private val popupModel: PopupModel,
    private val onButtonClick: (PopupDataButtonModel) -> kotlin.Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming flags are ignored. The stored flags are reused with bit 0 set.
        PopupButtons(popupModel, onButtonClick, composer, updateChangedFlags(this.changedFlags or 0b1))
    }
}
