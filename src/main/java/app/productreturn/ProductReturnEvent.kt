/*
 * Events from the return card; ReturnClicked, the only case, becomes a true on returnEvents.
 */
package app.productreturn

sealed interface ProductReturnEvent {
  object ReturnClicked : ProductReturnEvent
}
