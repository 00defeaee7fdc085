/*
 * Adapts the view model's suggestion check into a Boolean-to-Boolean function, so it can be passed
 * where such a function is expected.
 */
package productlist

internal class AgeConfirmationRequiredRef(
    private val receiver: ProductListViewModel
) : Function1<Boolean, Boolean> {

    override fun invoke(value: Boolean): Boolean {
        return receiver.canShowSuggestions(value)
    }
}
