/*
 * Swaps the content view for the loading view (0 is VISIBLE, 8 GONE).
 */
package app.chat.details

class ShowLoadingAction(val fragment: ChatDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.loadingView.setVisibility(0)
        fragment.binding.contentView.setVisibility(8)
    }
}
