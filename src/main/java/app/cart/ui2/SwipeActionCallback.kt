/*
 * Handles horizontal swipes on cart rows and draws swipe feedback behind them; dragging rows to
 * reorder is turned off. A right swipe passes the row's CartItem from the adapter's items list to
 * onFavoriteSwiped, and a left swipe passes it to onDeleteSwiped. While a row moves, onChildDraw
 * sizes one colored background to the swipe offset and places its icon near the row's moving edge.
 * The other background gets empty bounds, so only one shows in each frame.
 */
package app.cart.ui2

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.cart.model2.CartItem
import kotlin.math.roundToInt
import uz.uzum.app.R

class SwipeActionCallback(
    private val context: Context,
    private val dataSource: CartAdapter,
    private val onFavoriteSwiped: (CartItem) -> Unit,
    private val onDeleteSwiped: (CartItem) -> Unit,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    /**
     * The backgrounds and icons are built once and reused in every frame, and onChildDraw sets
     * their bounds again each time.
     */
    private val deleteBackground = ColorDrawable(ContextCompat.getColor(context, R.color.redStatusbarColor))

    private val favoriteBackground = ColorDrawable(ContextCompat.getColor(context, R.color.acidGreen))

    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_swipe_delete)

    private val favoriteIcon = ContextCompat.getDrawable(context, R.drawable.ic_swipe_favorite)

    override fun onMove(
        recycler: RecyclerView,
        viewHolder1: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position can be -1 (RecyclerView.NO_POSITION) or out of date while the row is being
        // removed, so the range check below drops the swipe instead of indexing.
        var pos = viewHolder.adapterPosition

        val items = dataSource.items

        if (pos !in items.indices) return

        when (direction) {
            ItemTouchHelper.RIGHT -> items[pos].let { onFavoriteSwiped(it) }

            ItemTouchHelper.LEFT -> items[pos].let { onDeleteSwiped(it) }
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {

        // Custom drawing runs after the default handling on the same canvas c.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val view = viewHolder.itemView

        val swipeIcon: Drawable
        val density = context.resources.displayMetrics.density
        when {
            dX > 0 -> {
                // The !! throws if the drawable resource did not resolve.
                swipeIcon = favoriteIcon!!
                // This clears the bounds left over from an earlier left swipe, because both
                // backgrounds are drawn in every frame.
                deleteBackground.setBounds(0, 0, 0, 0)
                favoriteBackground.setBounds(
                    view.left,
                    view.top,
                    view.left + dX.roundToInt() + 20,
                    view.bottom
                )

                // This centers the icon vertically; if the icon is taller than the row, the margin
                // goes negative.
                val verticalMargin = (view.height - swipeIcon.intrinsicHeight) / 2
                val top = view.top + verticalMargin
                val bottom = top + swipeIcon.intrinsicHeight
                // The icon's right edge sits 14 dp inside the dragged distance: at density 2 and
                // dX 100, right is 72.
                val right = view.left + dX.roundToInt() - (14 * density + 0.5f).toInt()
                val left = right - swipeIcon.intrinsicWidth
                swipeIcon.setBounds(left, top, right, bottom)
            }

            dX < 0 -> {
                swipeIcon = deleteIcon!!
                favoriteBackground.setBounds(0, 0, 0, 0)
                deleteBackground.setBounds(
                    view.right + dX.roundToInt() - 20,
                    view.top,
                    view.right,
                    view.bottom
                )
                val verticalMargin = (view.height - swipeIcon.intrinsicHeight) / 2
                val top = view.top + verticalMargin
                val bottom = top + swipeIcon.intrinsicHeight
                // The icon starts 27 dp right of the dragged edge: with right 1080, dX -200 and
                // density 3, left is 961.
                val left = view.right + dX.roundToInt() + (27 * density + 0.5f).toInt()
                val right = left + swipeIcon.intrinsicWidth
                swipeIcon.setBounds(left, top, right, bottom)
            }

            else -> {
                // When the row is at rest, every drawable has empty bounds, so nothing visible is
                // drawn.
                swipeIcon = deleteIcon!!
                favoriteBackground.setBounds(0, 0, 0, 0)
                deleteBackground.setBounds(0, 0, 0, 0)
                swipeIcon.setBounds(0, 0, 0, 0)
            }
        }
        favoriteBackground.draw(c)
        deleteBackground.draw(c)
        swipeIcon.draw(c)
    }
}
