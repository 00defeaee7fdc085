package pickup.points

import ui.titled.Titled

class CombinedSelectionPickupPoint : Titled {
    /**
     * getName returns a fixed snake_case key, not a display title.
     */
    override fun getName() = "combined_selection_pickup_point"
}
