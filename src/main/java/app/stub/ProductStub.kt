/*
 * List item placeholder identified only by a numeric key, using data-class equality.
 */
package app.stub

import listing.ListItem

data class ProductStub(
    val key: Long,
) : ListItem()
