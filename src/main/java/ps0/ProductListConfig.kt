package ps0

import tr0.ProductListType
import events.EventTarget

/**
 * webViewConfig may be null. productListType feeds the analytics page_type.
 */
class ProductListConfig(val webViewConfig: EventTarget?, val productListType: ProductListType)
