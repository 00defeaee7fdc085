/*
 * A read-only view of a pager's current layout: sizes, paddings, the visible items and which page
 * is current.
 */
package app.pager

import z.k0_2

interface PagerLayoutInfo {

    val visibleSize: Long

    val pageCount: Int

    val visibleItemsInfo: List<CartFragment>

    val layoutMeasure: k0_2

    val beforeContentPadding: Int

    val afterContentPadding: Int

    val firstVisibleIndex: Int

    val currentPage: Int

    val viewportCenterItem: CartFragment?
}
