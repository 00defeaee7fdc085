package colordelegates

import app.filter2.MultipleChoiceFilter

/** The colour values of a filter's detail list; a tapped active or selected swatch goes to [listener]. */
class FilterColorItemDelegate(
    private val values: List<MultipleChoiceFilter.MultipleChoiceValue>,
    val listener: Listener,
) {
    fun items(): List<MultipleChoiceFilter.MultipleChoiceValue> = values

    fun interface Listener {
        fun onValueSelected(value: MultipleChoiceFilter.MultipleChoiceValue.ColorValue)
    }
}
