/*
 * Handles a click by reading kind and casting owner and target to the types that branch expects: 0
 * toggles selection in a CharacteristicAdapter, 1 opens ZoomedImageActivity for an image button's
 * tagged path, and any other value passes a list of image paths to a ProductCardFragment for zoom.
 * A mismatched owner or target type fails with ClassCastException at click time, not at
 * construction.
 */
package app.cards

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import app.productcard2.ProductCardFragment
import com.caltetix.android.activities.ZoomedImageActivity
import com.caltetix.android.ui.leavefeedback.LeaveFeedbackActivity

// kind selects which click action runs
class ClickHandler(
    val owner: Any,
    val target: Any,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    /**
     * Always builds the image-list variant with kind 2; its parameters come in the order owner,
     * position, target.
     */
    constructor(owner: ArrayList<String>, position: Int, target: ProductCardFragment) : this(
        owner,
        target,
        position,
        2,
    )

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = owner as CharacteristicAdapter
                val holder = target as CharacteristicAdapter.ViewHolder
                adapter.toggleSelection(holder, position, adapter.colorMode)
            }

            1 -> {
                val activity = owner as LeaveFeedbackActivity
                val holder = target as ImageButton
                // The image path is read from the button's tag, so the tag has to be set before
                // the click.
                val path = holder.tag.toString()
                val args = LinkedHashMap<String, Any>()
                args["path"] = path
                args["index"] = position
                val intent = Intent(activity, ZoomedImageActivity::class.java)
                intent.putExtra("images", arrayOf(args["path"] as String))
                intent.putExtra("position", args["index"] as Int)
                activity.startActivity(intent)
            }

            else -> {
                val feedbackImages = owner as ArrayList<String>
                val fragment = target as ProductCardFragment
                val args = LinkedHashMap<String, Any>()
                args["images"] = feedbackImages.toTypedArray()
                args["position"] = position
                fragment.openImageZoom(args)
            }
        }
    }
}
