package app.cart.ui2

import android.view.View
import android.widget.PopupMenu
import app.feedback.review.FeedbackAdapter
import app.feedback.review.ReviewMenuClickListener
import uz.uzum.app.R

/**
 * Click on a row's button of [adapter]; [action] says which: 1 opens the review's menu (its one
 * item edits the review) under the row's more button.
 */
class ViewHolderClickListener(
    private val adapter: FeedbackAdapter,
    private val holder: FeedbackAdapter.FeedbackViewHolder,
    private val position: Int,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            1 -> {
                val menu = PopupMenu(adapter.mActivity, holder.detailsButton)
                menu.menu.add(0, R.id.update_feedback, 0, R.string.update)
                menu.setOnMenuItemClickListener(ReviewMenuClickListener(adapter, position))
                menu.show()
            }
        }
    }
}
