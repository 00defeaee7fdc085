/*
 * Implements Titled with the fixed name cart_preview_on_checkout and holds no other state.
 */
package feature.flags

import ui.titled.Titled

class CartPreviewOnCheckoutFlag : Titled {
  override val name = "cart_preview_on_checkout"
}
