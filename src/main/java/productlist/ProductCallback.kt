/*
 * Single-method callback that receives a DealList and can be written as a lambda.
 */
package productlist

import deals.DealList

fun interface ProductCallback {
    fun onProduct(dealList: DealList)
}
