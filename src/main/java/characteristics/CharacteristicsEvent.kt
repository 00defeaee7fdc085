/*
 * Events for CharacteristicsViewModel: replace the bound data, or load the full characteristics.
 */
package characteristics

import belvifen.SeltaToData

internal sealed interface CharacteristicsEvent {
    data class UpdateData(val data: SeltaToData?) : CharacteristicsEvent
    object LoadCharacteristics : CharacteristicsEvent
}
