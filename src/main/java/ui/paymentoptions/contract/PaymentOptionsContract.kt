package ui.paymentoptions.contract

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import product.payment.ProductPaymentOptionsData

/**
 * The product page's payment options block: drawn by [Content], fed the product's payment
 * options through [updateData].
 */
interface PaymentOptionsContract {

    @Composable
    fun Content(modifier: Modifier)

    fun updateData(data: ProductPaymentOptionsData?)

    /**
     * What the block is made with: the page's title (its scope) and the product's id.
     */
    class Params(val title: String, val productId: Int)
}
