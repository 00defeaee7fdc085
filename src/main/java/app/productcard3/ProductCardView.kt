/*
 * Hosts a Compose product card inside a classic View. bind writes the product and adult flag into
 * two state holders that Content reads, so each bind recomposes the card, and clicks leave through
 * the two callback fields.
 */
package app.productcard3

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import ru.mivevik.api.model.Product

internal class ProductCardView(context: Context) : AbstractComposeView(context) {
    var onProductClick: (Product) -> Unit = {}
    var onFavoriteClick: (Product) -> Unit = {}
    /**
     * Stays null until bind is first called, and Content draws nothing while it is null.
     */
    private val productState = mutableStateOf<Product?>(null)
    private val adultState = mutableStateOf(false)

    fun bind(product: Product, isAdult: Boolean) {
        productState.value = product
        adultState.value = isAdult
    }

    @Composable
    override fun Content() {
        remember { productState }.value?.let { product ->
            key(product.productId) {
                ProductCard(
                    modifier = Modifier
                        .height(140.dp)
                        .wrapContentWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { onProductClick(product) },
                    product = product,
                    blurred = adultState.value,
                    onFavoriteClick = {
                        Product.withFavorite(product, !product.isFavorite).also {
                            // Storing the toggled product here redraws the card before the
                            // callback runs; a later bind replaces it.
                            productState.value = it
                            onFavoriteClick(it)
                        }
                    }
                )
            }
        }
    }
}
