/*
 * Implements Titled with the fixed name checkout_error_hints and holds no other state.
 */
package feature.flags

import ui.titled.Titled

class CheckoutErrorHintsFlag : Titled {
  override val name = "checkout_error_hints"
}
