/*
 * List item describing one SKU group with prices, images, rating and flags; characteristic ids
 * default to empty, rid and query to null.
 */
package app.stub

import listing.ListItem

data class SkuGroup(
   val skuGroupId : Long,
   val productId : Long,
   val title : String?,
   val sellPrice : Long,
   val fullPrice : Long,
   val image : String?,
   val thumbnailImage : String?,
   val rating : Double?,
   val isFavorite : Boolean,
   val isAdultCategory : Boolean,
   val chosenSkuCharacteristicIds : List<Int> = emptyList(),
   val rid : String? = null,
   val query : String? = null
) : ListItem()
