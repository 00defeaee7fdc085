/*
 * Collects the view model's action channel while the fragment is resumed and turns each
 * ProductCardEvent into UI work: messages, product rendering, discount-wanted updates or
 * navigation to a seller chat. repeatOnLifecycle cancels collection when the fragment leaves the
 * resumed state and restarts it on return. collectLatest cancels the handling of an event that is
 * still running when a newer one arrives. collect suspends until the lifecycle is destroyed, so it
 * must be launched from a coroutine.
 */
package app.productcard2

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.base2.BaseActivity
import app.fragments.FavoriteChatScreen
import app.navigation4.FragmentScreen
import com.caltetix.android.data_classes.toFavoriteItem
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import uz.uzum.app.R

class ProductCardLifecycleCollector(
    private val fragment: ProductCardFragment,
    private val viewModel: ProductCardViewModel,
) {
    suspend fun collect() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.actionChannel.asFlow().collectLatest { event ->
                when (event) {
                    is ProductCardEvent.ErrorEvent -> {
                        BaseActivity.showMessage(fragment.navigationActivity, event.message)
                    }

                    is ProductCardEvent.ProductLoaded -> {
                        // A null product means loading failed, so an error message is shown
                        // instead of the product.
                        if (event.product != null)
                            fragment.renderProduct()
                        else
                            BaseActivity.showMessage(
                                fragment.navigationActivity,
                                fragment.getString(R.string.error_loading_product)
                            )
                    }

                    is ProductCardEvent.DiscountWantedAdd -> {
                        // The first cached action is marked pressed through withPressed, and only
                        // that single action is passed on for display.
                        val actions = fragment.viewModel.actionsLiveData.value
                            ?.firstOrNull()
                            ?.withPressed(true)

                        // With no cached actions the list is requested instead, and the block is
                        // not drawn now.
                        if (fragment.viewModel.actionsLiveData.value == null)
                            fragment.viewModel.loadActions()
                        else
                            fragment.showDiscountWanted(actions?.let { listOf(it) }, fragment.viewModel.isFeatureEnabled)
                    }

                    is ProductCardEvent.DiscountWantedRemove -> {
                        // Same flow as the add case, with the pressed state cleared.
                        val actions = fragment.viewModel.actionsLiveData.value
                            ?.firstOrNull()
                            ?.withPressed(false)

                        if (fragment.viewModel.actionsLiveData.value == null)
                            fragment.viewModel.loadActions()
                        else
                            fragment.showDiscountWanted(actions?.let { listOf(it) }, fragment.viewModel.isFeatureEnabled)
                    }

                    is ProductCardEvent.OpenChatWithSeller -> {
                        val product = event.product
                        // Each failure path shows a short generic error toast and returns from
                        // this event only, so the collector keeps running.
                        if (product == null) {
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.error_message,
                                Toast.LENGTH_SHORT
                            ).show()
                            return@collectLatest
                        }
                        val seller = product.seller

                        val chatParticipantId = seller?.sellerAccountId
                        // The chat needs both the seller account id, used as the chat participant,
                        // and the seller id.
                        if (chatParticipantId == null || seller?.id == null) {
                            Toast.makeText(
                                fragment.requireContext(),
                                R.string.error_message,
                                Toast.LENGTH_SHORT
                            ).show()
                            return@collectLatest
                        }

                        // Opens the chat screen with the participant id, the seller id and the
                        // product converted to a favorite item. The true flag is passed through to
                        // the router's forward call.
                        fragment.navigationActivity.router.forward(
                            FragmentScreen(
                                "chat_with_seller",
                                FavoriteChatScreen(
                                    chatParticipantId,
                                    seller?.id!!,
                                    product.toFavoriteItem(),
                                ),
                            ),
                            true,
                        )
                    }
                }
            }
        }
    }
}
