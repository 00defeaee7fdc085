/*
 * Supplies search request values and receives the number of products loaded.
 */
package app.search.productlist

import app.parcel.IntPair

interface ProductCountListener {

    fun getRequestParams(): IntPair

    fun onCountLoaded(count: Int)
}
