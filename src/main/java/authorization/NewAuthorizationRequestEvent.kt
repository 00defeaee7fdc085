/*
 * Titled event whose name is the fixed string new_authorization_request.
 */
package authorization

import ui.titled.Titled

class NewAuthorizationRequestEvent : Titled {
  override val name: String
        get() = "new_authorization_request"
}
