package app.popup2

/**
 * Peek height updater: peekHeight = it
 */
class PopupPeekHeightUpdater(private val popup: PopupBottomSheet) : Function1<Int, kotlin.Unit> {
    /**
     * BottomSheetStateCallback reads this value; a positive height keeps the sheet pinned
     * expanded.
     */
    override fun invoke(height: Int) {
        popup.peekHeight = height
    }
}
