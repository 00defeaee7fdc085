/*
 * Collects chosen suggestions and, for each one, saves its title as fragment result "result" and
 * then dismisses the fragment.
 */
package address.suggestion

import android.os.Bundle
import app.util2.CoreUtils

suspend fun AddressSuggestionBottomFragment.handleChosenAddress() {
    viewModel.pendingSuggestions.collect { suggestion ->
        val bundle = Bundle()
        // This is the same "address" key that AddressResultListener reads.
        bundle.putString("address", suggestion.title)
        CoreUtils.saveFragmentResult(bundle, this, "result")
        dismiss()
    }
}
