/*
 * Creates the AddressSuggestionViewModel through ViewModelCreator. The store comes from
 * FragmentProvider's fragment, while the creation extras and scope come from this fragment.
 * ParametersProvider is the parameters callback, so the args are read when ViewModelCreator
 * invokes it.
 */
package address.suggestion

import androidx.fragment.app.Fragment
import app.util2.CoreUtils
import viewmodel.ViewModelCreator

class ViewModelInitializer(
    private val fragment: Fragment,
    private val storeProvider: FragmentProvider,
    private val parametersProvider: ParametersProvider,
) : () -> AddressSuggestionViewModel {

    override fun invoke(): AddressSuggestionViewModel {
        // The store and the extras come from two fragment references, and these need not be the
        // same fragment.
        return ViewModelCreator.create(
            vmClass = AddressSuggestionViewModel::class,
            viewModelStore = storeProvider().viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = CoreUtils.getKoinScope(fragment),
            callback = parametersProvider
        ) as AddressSuggestionViewModel
    }


}
