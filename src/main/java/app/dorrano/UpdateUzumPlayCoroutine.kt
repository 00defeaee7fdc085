/*
 * Refreshes the play block by delegating to the view model's fetch.
 */
package app.dorrano

class UpdateUzumPlayCoroutine(
    private val viewModel: DorraNoViewModel
) {
    suspend fun run() = viewModel.fetchUzumPlayItems()
}
