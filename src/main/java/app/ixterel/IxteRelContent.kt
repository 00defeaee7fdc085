/*
 * Builds the quick-cart sheet's Compose UI from the fragment's product payload and routes each
 * ZenbeTec callback back to the fragment or its view model. A null title falls back to the generic
 * product string, and null SKU or characteristic lists become empty lists.
 */
package app.ixterel

import androidx.compose.runtime.Composable
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.product.Product
import app.sku.state.ZenbeTecState
import app.sku.ui.ZenbeTec
import uz.uzum.app.R

@Composable
fun IxteRelContent(fragment: IxteRelFragment) {
    val viewModel = fragment.viewModel
    val productData = fragment.productCardPayloadData
    val productTitle = productData.title ?: fragment.getString(R.string.product)
    // An empty photo list gives no image. A missing high-size link becomes an empty URL.
    val productImageUrl = productData.photos.firstOrNull()?.photo?.links?.high ?: ""
    val productHeader = Product(description = productTitle, imageUrl = productImageUrl)
    // Only photos that carry a color go to the picker, while the header image is taken from the
    // first photo of the full list, whether it has a color or not.
    val photosWithColors = productData.photos.filter { it.color != null }
    val properties = ZenbeTecState(productHeader, productData.skuList ?: emptyList())
    val characteristics = productData.characteristics ?: emptyList()

    // notifyAboutAvailability sends -1 as the product id when the payload has none. setPeekHeight
    // casts the fragment's dialog to BottomSheetDialog. setCurrentScroll stores the value that
    // IxteRelSheetCallback reads to keep the sheet expanded.
    ZenbeTec(
        state = properties,
        characteristics = characteristics,
        photos = photosWithColors,
        addToCart = { sku ->
            viewModel.addToCart(sku, productData, fragment.pageType)
        },
        notifyAboutAvailability = { sku ->
            val context = fragment.requireContext()
            val productId = productData.id ?: -1
            viewModel.analytics.applyAction(context, sku, productId)
        },
        setPeekHeight = { value ->
            val listener = fragment.dialog as BottomSheetDialog
            listener.behavior.peekHeight = value
        },
        setCurrentScroll = { quantity ->
            fragment.selectedQuantity = quantity
        },
        close = {
            fragment.dismissSheet()
        }
    )
}
