/*
 * Loads user info non-manually, and only when the view model's address check passes.
 */
package app.checkout3

class UserInfoAfterLoginJob(
    private val viewModel: CheckoutViewModel
) {

    suspend fun run() {
        if (viewModel.isAddressValid()) {
            viewModel.loadUserInfo(manual = false)
        }
    }
}
