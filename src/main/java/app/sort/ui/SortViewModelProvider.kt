/*
 * Obtains the SortViewModel through ViewModelCreator from the store of the owner that provider
 * returns, using the fragment's creation extras and Koin scope.
 */
package app.sort.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.util2.ScopeExtensions
import viewmodel.ViewModelCreator

class SortViewModelProvider(private val fragment: Fragment, private val provider: () -> Any): () -> SortViewModel {
    override fun invoke(): SortViewModel {
        // The provider's result must be a ViewModelStoreOwner, or the cast throws
        // ClassCastException.
        return ViewModelCreator.create(
            SortViewModel::class,
            (provider.invoke() as ViewModelStoreOwner).viewModelStore,
            fragment.defaultViewModelCreationExtras,
            null,
            ScopeExtensions.getKoinScope(fragment),
            null,
        ) as SortViewModel
    }
}
