/*
 * Moves the view's indicator to the snap position, both when settled and while still moving.
 */
package categories.ui

class CategorySnapListener(private val view: CategoriesView) : CategorySnapHelper.SnapListener {
    override fun onSnapSettled(position: Int) {
        view.binding.indicator.currentItem = position
    }

    override fun onSnapMoved(position: Int) {
        view.binding.indicator.currentItem = position
    }
}
