/*
 * Implements Titled with the fixed name cashback_details_link_off and holds no other state.
 */
package feature.flags

import ui.titled.Titled

class CashbackDetailsLinkOffFlag : Titled {
  override val name: String = "cashback_details_link_off"
}
