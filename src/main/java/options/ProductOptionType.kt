package options

/**
 * The kind of a product option of an SKU (ProductOptionDto.type); the card looks for the
 * installment option.
 */
enum class ProductOptionType {
    UZUM_INSTALLMENT,
}
