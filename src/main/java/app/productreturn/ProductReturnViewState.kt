/*
 * Holds the one value that content() builds and ProductReturnViewHost reads: the flow of return
 * clicks.
 */
package app.productreturn

import kotlinx.coroutines.flow.Flow

data class ProductReturnViewState(
  val returnProductClicked: Flow<Boolean>
)
