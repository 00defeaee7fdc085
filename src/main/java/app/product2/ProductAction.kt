/*
 * Maps a product action response to a raffle panel model, or returns null when the image or the
 * texts are missing.
 */
package app.product2

import raffle.panel.RafflePanelModel
import ru.mivevik.domain.product.ProductActionResponse
import ru.mivevik.domain.product.ProductActionResponse.ProductActionType

internal fun ProductActionResponse.toProductAction(): RafflePanelModel? {
    // Any other action type maps to NONE instead of failing.
    val eventType = when (type) {
        ProductActionType.RAFFLE_EVENT -> RafflePanelModel.RafflePanelType.RAFFLE_EVENT
        ProductActionType.UZUM_BIRTHDAY_EVENT -> RafflePanelModel.RafflePanelType.UZUM_BIRTHDAY_EVENT
        else -> RafflePanelModel.RafflePanelType.NONE
    }
    return image?.let { rafflePanelImage ->
        texts?.let { texts ->
            RafflePanelModel(eventType, rafflePanelImage, link, texts)
        }
    }
}
