/*
 * Invokes the view model's uzumPlayInteractor and returns its result unchanged.
 */
package app.dorrano

class FetchUzumPlayBlockFunction(private val viewModel: DorraNoViewModel) {
    suspend operator fun invoke() = viewModel.uzumPlayInteractor()
}
