/*
 * Shows the adult-content confirmation dialog for the product list. The user's answer goes to the
 * catalog repository, and then the current search parameters are reapplied so the list reloads.
 */
package productlist

import app.dialog.Dialogs
import uz.uzum.app.R

internal class AdultDialogCoroutine(
    private val fragment: ProductListFragment,
) {
    fun run() {
        Dialogs.AdultDialogs.showWithDescription(
            childFragmentManager = fragment.childFragmentManager,
            titleRes = R.string.dialog_adult_title_list,
            descriptionRes = R.string.dialog_adult_description_list,
            positiveCallback =
                fragment.viewModel.let { viewModel ->
                    {
                        // The answer is recorded before the search parameters are reapplied, and
                        // the negative callback keeps the same order.
                        viewModel.catalogRepository.onResult(true)
                        viewModel.updateSearchParams(viewModel.mutableSearchParams)
                    }
                },
            negativeCallback =
                fragment.viewModel.let { viewModel ->
                    {
                        viewModel.catalogRepository.onResult(false)
                        viewModel.updateSearchParams(viewModel.mutableSearchParams)
                    }
                },
        )
    }
}
