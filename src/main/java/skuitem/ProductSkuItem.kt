package skuitem

/**
 * One characteristic of the SKU sheet (colour, size...) as the sheet lists it; id is its index in
 * the product's characteristics. It stays expanded, drawn as asking for a choice, while none of
 * its values is chosen and the sheet asks for one.
 */
class ProductSkuItem(
    val id: Int,
    val title: String,
    val items: List<ProductSkuValue>,
    val isExpanded: Boolean,
)
