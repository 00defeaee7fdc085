/*
 * Builds CitiesViewModel from three parts: the view model store of the owner that FragmentProvider
 * returns, the fragment's default creation extras, and its Koin scope.
 */
package app.cities

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.util2.CoreUtils
import viewmodel.ViewModelCreator

/**
 * Creates the [CitiesViewModel] through Koin for [fragment].
 */
class CitiesViewModelProvider(
    private val fragment: Fragment,
    private val provider: FragmentProvider,
) : () -> Any? {

    override fun invoke(): Any? {
        // The cast throws if the provider returns something that is not a ViewModelStoreOwner.
        val store = (provider.invoke() as ViewModelStoreOwner).viewModelStore
        val defaultState = fragment.defaultViewModelCreationExtras
        val scope = CoreUtils.getKoinScope(fragment)
        return ViewModelCreator.create(
            CitiesViewModel::class,
            store,
            defaultState,
            null,
            scope,
            null
        )
    }
}
