/*
 * Callback that receives a multiple-choice filter value from a characteristics action.
 */
package listeners

import app.filter2.MultipleChoiceFilter

interface CharacteristicsListener {

    fun onCharacteristicsAction(value: MultipleChoiceFilter.MultipleChoiceValue)
}
