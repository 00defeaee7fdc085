/*
 * Holds the five field strings, their five change callbacks, the modifier and two bit masks, and
 * replays them into AddressFields whenever invoke is called with a Composer.
 */
package addressdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposes AddressFields with the arguments captured from its previous composition.
class AddressFieldsLambda(
    val modifier: Modifier,
    val apartment: String,
    val entrance: String,
    val floor: String,
    val intercomPasscode: String,
    val comment: String,
    val onApartmentChange: Function1<String, Unit>,
    val onEntranceChange: Function1<String, Unit>,
    val onFloorChange: Function1<String, Unit>,
    val onIntercomPasscodeChange: Function1<String, Unit>,
    val onCommentChange: Function1<String, Unit>,
    val changed: Int,
    val changed1: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming force argument is not read; the flags come only from the captured masks.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 is ORed into the first mask only, before both masks go through updateChangedFlags.
        AddressFields(
            modifier = modifier,
            apartment = apartment,
            entrance = entrance,
            floor = floor,
            intercomPasscode = intercomPasscode,
            comment = comment,
            onApartmentChange = onApartmentChange,
            onEntranceChange = onEntranceChange,
            onFloorChange = onFloorChange,
            onIntercomPasscodeChange = onIntercomPasscodeChange,
            onCommentChange = onCommentChange,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
        )
    }
}
