/*
 * Lists the states the popup renders: Loading until a load finishes, then Success with the popup
 * content, language and authorization flag, or Fail with an error view.
 */
package installment.popup

import app.ui.components2.ErrorViewState
import installment.ui.PopupData
import ru.mivevik.feature.change.language.data.model.AppLanguage

sealed class PaymentOptionState {

    data class Success(
        val popupData: PopupData,
        val appLanguage: AppLanguage?,
        val isUserAuthorized: Boolean
    ) : PaymentOptionState()

    data class Fail(val error: ErrorViewState) : PaymentOptionState()

    object Loading : PaymentOptionState()

}
