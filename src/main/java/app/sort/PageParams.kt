/*
 * Parcelable page query: name, price bounds, category, root page type, selection and optional
 * shop.
 */
package app.sort

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PageParams(val name: String?, val minPrice: Long?, val maxPrice: Long?, val categoryId: Long?, val rootPageTypeValue: String, val selected: Boolean, val shopId: Long? = null) : Parcelable
