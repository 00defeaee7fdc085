package app.productcard2

/**
 * Made by ProductCardLoader for each loaded product, inside a view-model-scope launch; the loader
 * only creates it.
 */
internal class CheckPromoInstallmentJob(
    private val viewModel: ProductCardViewModel,
)
