package app.cities

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import model.city.City

// Stretches the city name up to the check icon, or to the parent's end when the city is not selected
class CityItemConstraints(
    private val selectedCityId: Int,
    private val city: City,
    private val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * fillToConstraints makes the width span exactly between the start and end links.
     */
    override fun invoke(constrainBlock: ConstrainScope) {
        with(constrainBlock) {
            width = Dimension.fillToConstraints
            start.linkTo(parent.start)
            // This condition must match the check-icon test in CityItem.
            end.linkTo(if (selectedCityId == city.id) icon.start else parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
