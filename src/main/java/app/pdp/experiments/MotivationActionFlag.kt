/*
 * Implements Titled; its getter yields one constant name and nothing more.
 */
package app.pdp.experiments

import ui.titled.Titled

class MotivationActionFlag : Titled {
    override val name: String get() = "pdp_motivation_action_redesign"
}
