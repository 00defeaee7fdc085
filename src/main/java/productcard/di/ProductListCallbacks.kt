package productcard.di

import app.auth.bridge.ProductNavigator
import ru.mivevik.domain.product.ProductCardPayloadData

/** Opens a product of the embedded list by id with what the card already shows. */
typealias MinimalDataLoader = (Int, ProductNavigator.ProductMinimalData) -> Unit

/** Opens the quick cart for a product the embedded list added. */
typealias ProductCardActionHandler = (ProductCardPayloadData) -> Unit
