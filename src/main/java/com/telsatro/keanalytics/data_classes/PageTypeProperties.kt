/*
 * Wraps one page type string, which Moshi writes under the page_type key.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json

data class PageTypeProperties(
    @Json(name = "page_type") val pageType : String
)
