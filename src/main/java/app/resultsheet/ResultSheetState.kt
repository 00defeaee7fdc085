package app.resultsheet

/**
 * Whether the payment result sheet is up over the app's screens.
 */
data class ResultSheetState(val isShown: Boolean) {
    companion object {
        /**
         * The compiled default-argument form of the constructor: [defaults] has a bit set for
         * each argument left at its default, and [isShown] has none.
         */
        fun create(isShown: Boolean, defaults: Int) = ResultSheetState(isShown)
    }
}
