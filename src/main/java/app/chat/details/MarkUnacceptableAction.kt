/*
 * Callback that shows the activity's mark-as-unacceptable string as a message through
 * BaseActivity.showMessage.
 */
package app.chat.details

import app.base2.BaseActivity
import com.caltetix.android.activities.ProductReviewActivity
import uz.uzum.app.R

class MarkUnacceptableAction(private val activity: ProductReviewActivity) : () -> Unit {
    override fun invoke() {
        BaseActivity.showMessage(activity, activity.getString(R.string.mark_as_unacceptable))
    }
}
