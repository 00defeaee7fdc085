/*
 * Fetches the user's info through the view model's repository. Any exception is logged instead of
 * thrown, including a result that isn't a UserInfoResponsePayload.
 */
package app.productcard2

import ru.mivevik.data.models.order.UserInfoResponsePayload
import logging.Logger

class GetUserPhoneContinuation(private var viewModel: ProductCardViewModel) {
    suspend fun getUserPhone() {
        try {
            val userInfoResponse = viewModel.userRepository.fetch() as UserInfoResponsePayload?

            if (userInfoResponse?.phone != null) {
                // the phone is not handled any further
            }


        }catch (e: Exception) {
            Logger.e(e)
        }
    }
}
