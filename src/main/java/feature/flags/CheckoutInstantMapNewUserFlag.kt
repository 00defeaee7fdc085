/*
 * Implements Titled with the fixed name checkout_instant_map_new_user and holds no other state.
 */
package feature.flags

import ui.titled.Titled

class CheckoutInstantMapNewUserFlag : Titled {
  override val name = "checkout_instant_map_new_user"
}
