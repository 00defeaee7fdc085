/*
 * Implements Titled with a constant name and holds no other state.
 */
package app.pdp.experiments

import ui.titled.Titled

class ChangeOrientationFlag : Titled {
    override val name: String get() = "pdp_change_orientation"
}
