/*
 * Supplies the fixed snake_case name nearest_pick_up_point through Titled.
 */
package pickup.points

import ui.titled.Titled

class NearestPickUpPoint : Titled {
    override val name = "nearest_pick_up_point"
}
