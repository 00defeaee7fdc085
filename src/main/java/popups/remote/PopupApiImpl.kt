package popups.remote

import api.PopupApi
import popups.PopupRepository
import ru.mivevik.data.models.popup.PopupIdModel
import ru.mivevik.data.models.popup.PopupModel

/** The server popups over the popup service: which popup is active for this install, then that popup shown. */
class PopupApiImpl(private val api: PopupApi) : PopupRepository {
    override suspend fun fetchPopupId(updateFlag: String): PopupIdModel = api.getActivePopup(updateFlag)

    override suspend fun fetchPopup(id: String, theme: String): PopupModel = api.showPopup(id, theme)
}
