/*
 * Implements Titled with a constant name string and holds no other state.
 */
package app.features

import ui.titled.Titled

internal class PickPointMapFeature(): Titled {

    override val name: String = "pick_point_from_map"
}
