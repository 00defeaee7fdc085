/*
 * Handles a fragment result that carries a chosen favorite product and adds it to the chat details
 * fragment's pending attachments. It shows the attachment list and the bar above it, records the
 * item and rechecks the submit button.
 */
package app.chat.details

import android.os.Bundle
import android.view.View
import com.caltetix.android.data_classes.FavoriteItem

internal class FavoriteItemResultHandler(private val chatDetails: ChatDetailsFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(key: String, bundle: Bundle) {
        // The result key is ignored, and a bundle without the item changes nothing.
        bundle.getParcelable<FavoriteItem>("arg_chosen_product_from_favorites_to_chat")?.let {
            chatDetails.binding.scrollView2.visibility = View.GONE
            chatDetails.binding.appBarLayout.visibility = View.VISIBLE
            chatDetails.binding.attachmentsList.visibility = View.VISIBLE
            // The "product <productId> <image>" format is what RemoveImageFunction splits on
            // spaces to recover the id.
            chatDetails.pendingAttachments.add("product " + it.productId + " " + it.image)
            chatDetails.attachmentAdapter.notifyDataSetChanged()
            chatDetails.favoriteItems += it
            chatDetails.checkSubmitButtonStatus()
        }
    }
}
