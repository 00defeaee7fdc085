/*
 * Handles a popup menu choice for the review at position in the adapter's items. Only
 * update_feedback is acted on: it collects the review's photo URLs and calls openFilter on the
 * adapter's leaveFeedbackActivity with isEditFeedback set, passing the review's id, text and
 * rating, the order item's details and MY_REVIEWS.
 */
package app.feedback.review

import android.view.MenuItem
import android.widget.PopupMenu
import app.account.section.AccountSection
import uz.uzum.app.R

class ReviewMenuClickListener(val adapter: FeedbackAdapter, val position: Int) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.update_feedback -> {
                // This array keeps one slot per photo entry, unlike the adapter's compact list,
                // and leaves null where an entry has no photo, so [A, none, C] becomes [A, null,
                // C].
                val urls = arrayOfNulls<String>(adapter.items[position].feedback.photos.size)
                for ((index, productPhoto) in adapter.items[position].feedback.photos
                    .withIndex()) {
                    if (productPhoto.photo != null) {
                        urls[index] = productPhoto.photo!!.links?.high
                    }
                }
                // When there is no order item nothing is opened, yet the menu item still counts as
                // handled.
                adapter.items[position].orderItem?.let { orderItem ->
                    adapter.leaveFeedbackActivity.openFilter(
                        skuId = null,
                        isEditFeedback = true,
                        feedbackId = adapter.items[position].feedback.id,
                        feedback_text = adapter.items[position].feedback.content,
                        rating = adapter.items[position].feedback.rating,
                        order_id = adapter.items[position].feedback.id.toLong(),
                        item_name = orderItem.title,
                        item_seller = orderItem.sellerTitle,
                        item_bought = orderItem.dateBought,
                        photo_2 = orderItem.photo?.photo?.preview?.high,
                        orderItemId = orderItem.id,
                        itemSkuId = orderItem.skuId,
                        photos = urls,
                        openFrom = AccountSection.MY_REVIEWS
                    )
                }
                // Returning true marks the click as consumed, while false leaves any other menu
                // item unhandled by this listener.
                return true
            }
            else -> return false
        }
    }
}
