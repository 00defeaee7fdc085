/*
 * Holds an optional EventTarget and the list type that ButtonClickTracker reports.
 */
package ps0

import com.telsatro.keanalytics.data_classes.ProductListType
import events.EventTarget

class ProductListConfig(val webViewConfig: EventTarget?, val productListType: ProductListType)
