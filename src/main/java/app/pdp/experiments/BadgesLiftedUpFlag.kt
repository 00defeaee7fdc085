/*
 * Implements Titled with a fixed name that the getter returns on every read.
 */
package app.pdp.experiments

import ui.titled.Titled

class BadgesLiftedUpFlag : Titled {
    override val name: String get() = "pdp_badges_lifted_up"
}
