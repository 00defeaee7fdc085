package app.auth.bridge

import app.account.section.AccountSection
import drabetia.OnDismissed

interface ProductFilterNavigator {
    /**
     * Opens the leave-feedback screen. skuId, feedbackId, feedback_text, order_id, item_name,
     * item_seller, item_bought, photo_2, photos and resetStateAction may be null; every other
     * argument is required.
     */
    fun openFilter(
        skuId: String?,
        isEditFeedback: Boolean,
        feedbackId: Int?,
        feedback_text: String?,
        rating: Double,
        order_id: Long?,
        item_name: String?,
        item_seller: String?,
        item_bought: Long?,
        photo_2: String?,
        orderItemId: Int,
        itemSkuId: Int,
        photos: Array<String?>?,
        resetStateAction: OnDismissed? = null,
        openFrom: AccountSection
    )
}
