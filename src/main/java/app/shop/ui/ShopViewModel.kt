package app.shop.ui

import androidx.lifecycle.ViewModel
import app.callbacks.BooleanCallback
import com.caltetix.android.data_classes.ShopResponsePayload
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import logging.Logger

/**
 * Shop page's view model: loads the shop by its link and tells whether the user is signed in (the
 * seller chat needs it).
 */
class ShopViewModel(
    private val shopApi: ShopApi,
    private val isAuthorized: BooleanCallback,
) : ViewModel() {

    /** The shop the product list shows, as the list reports it. */
    var shopId: Long? = null

    /** Replays the last shop, so a view made again shows it without a new load. */
    private val shopInfoChannel = MutableSharedFlow<ShopResponsePayload>(replay = 1)
    val shopInfo: SharedFlow<ShopResponsePayload> = shopInfoChannel.asSharedFlow()

    private val errorsChannel = MutableSharedFlow<Throwable>(replay = 1)
    val errors: SharedFlow<Throwable> = errorsChannel.asSharedFlow()

    /** True when the user is signed in. */
    fun config(): Boolean = isAuthorized()

    /** Loads the shop; a failure is logged and sent to [errors]. */
    suspend fun loadShop(url: String) {
        try {
            val shop = shopApi.getShop(url).payload
            shopId = shop.id
            shopInfoChannel.emit(shop)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "Failed to load shop $url")
            errorsChannel.emit(e)
        }
    }
}
