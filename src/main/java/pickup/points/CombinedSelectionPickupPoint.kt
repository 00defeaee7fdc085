package pickup.points

import ui.titled.Titled

class CombinedSelectionPickupPoint : Titled {
    /**
     * name is a fixed snake_case key, not a display title.
     */
    override val name = "combined_selection_pickup_point"
}
