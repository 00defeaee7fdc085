/*
 * Suspending source for a popup id by update flag, and for a popup by id and theme.
 */
package popups

import ru.mivevik.data.models.popup.PopupIdModel
import ru.mivevik.data.models.popup.PopupModel

interface PopupRepository {
    suspend fun fetchPopupId(updateFlag: String): PopupIdModel

    suspend fun fetchPopup(id: String, theme: String): PopupModel
}
