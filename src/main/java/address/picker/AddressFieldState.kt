/*
 * Models the address-entry field and the map address search as one sealed hierarchy, so a `when`
 * over it must cover every case. AddressFieldViewState covers typing with suggestions, and
 * SearchState covers the outcomes of locating an address. Each state carries its own text as
 * resource wrappers, and search states build a ButtonConfig when they are created, so rendering
 * only reads fields. All states share addressHint, and only Searching overrides it.
 */
package address.picker

import addressdomain.AddressDetails
import ru.mivevik.feature.checkout.suggestions.address.domain.models.AddressSuggestion
import app.shimmer2.UiText
import app.shimmer2.resOf
import uz.uzum.app.R

sealed class AddressFieldState {
    /**
     * Open so that a state can replace the hint shown in the field; Searching does this.
     */
    open val addressHint: UiText.Res = resOf(R.string.delivery_address_text_field_hint)

    /**
     * Typing states: each exposes the current input, the suggestion list and the helper text shown
     * under the field.
     */
    sealed class AddressFieldViewState : AddressFieldState() {
        abstract val inputText: String
        abstract val suggestions: List<AddressSuggestion>
        abstract val helperText: UiText

        data class Content(
            override val inputText: String,
            override val helperText: UiText = resOf(R.string.region_street_home),
            override val suggestions: List<AddressSuggestion> = listOf(),
        ) : AddressFieldViewState()

        // Every parameter has a default, so Error() alone gives an empty input, no suggestions and
        // the not-found message.
        data class Error(
            override val inputText: String = "",
            override val helperText: UiText = resOf(R.string.address_not_found_error),
            override val suggestions: List<AddressSuggestion> = listOf(),
        ) : AddressFieldViewState()
    }

    sealed class SearchState : AddressFieldState() {
        data class Content(
            val addressDetails: AddressDetails,
            val inputText: String,
            val onButtonClick: () -> Unit,
        ) : SearchState() {
            /**
             * Built once at construction and captures onButtonClick; the data-class equals covers
             * only constructor properties, so a different lambda instance makes two states
             * unequal.
             */
            val button: ButtonConfig =
                ButtonConfig(
                    text = resOf(R.string.bring_here),
                    onClick = onButtonClick,
                    textColor = R.color.white,
                    backgroundColor = R.color.colorPrimary,
                    isEnabled = true,
                )
        }

        /**
         * Outcomes where the address can't be confirmed as is; each subclass fixes its own helper
         * text and button.
         */
        sealed class SearchError : SearchState() {
            abstract val inputText: String
            abstract val helperText: UiText.Res
            abstract val button: ButtonConfig

            data class AddressNotDetected(override val inputText: String = "") : SearchError() {
                override val helperText: UiText.Res = resOf(R.string.address_not_found_error)
                /**
                 * The positional arguments follow ButtonConfig's order: a no-op click, disabled
                 * colors and isEnabled false.
                 */
                override val button: ButtonConfig =
                    ButtonConfig(
                        resOf(R.string.bring_here),
                        {},
                        R.color.text_disabled,
                        R.color.light_field_primary_rest,
                        false,
                    )
            }

            data class NotSupportedLocation(
                val addressDetails: AddressDetails,
                val onButtonClick: () -> Unit,
                override val inputText: String,
            ) : SearchError() {
                override val helperText: UiText.Res = resOf(R.string.can_not_be_delivered_error)
                /**
                 * Enabled button that offers a delivery point instead, using the supplied
                 * callback.
                 */
                override val button: ButtonConfig =
                    ButtonConfig(
                        text = resOf(R.string.choose_delivery_point),
                        onClick = onButtonClick,
                        textColor = R.color.light_text_primary,
                        backgroundColor = R.color.light_field_primary_rest,
                        isEnabled = true,
                    )
            }
        }

        object Searching : SearchState() {
            val searchingText: UiText.Res = resOf(R.string.searching_address)
            /**
             * Enabled with a no-op click and UiText.defaultValue as text.
             */
            val searchingButton: ButtonConfig =
                ButtonConfig(
                    text = UiText.defaultValue,
                    onClick = {},
                    textColor = R.color.white,
                    backgroundColor = R.color.colorPrimary,
                    isEnabled = true,
                )
            /**
             * Must stay below searchingText: object properties initialize in declaration order, so
             * moving this line up would read searchingText before it is set and yield null.
             */
            override val addressHint: UiText.Res = searchingText
        }

        object ChooseFromMap : SearchState() {
            /**
             * Unlike Searching, this state keeps the default addressHint.
             */
            val chooseFromMapHint: UiText.Res = resOf(R.string.choose_from_map_hint_text)
        }
    }
}
