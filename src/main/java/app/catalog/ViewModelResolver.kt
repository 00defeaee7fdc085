/*
 * Obtains a CatalogViewModel from ViewModelCreator. It uses the view model store of whichever
 * fragment the provider returns. The creation extras and Koin scope come from this fragment.
 */
package app.catalog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.util2.CoreUtils
import viewmodel.ViewModelCreator

class ViewModelResolver(private val fragment: Fragment, private val provider: Function0<Fragment>) : () -> CatalogViewModel {
    override fun invoke(): CatalogViewModel {
        val viewModelStore = (provider.invoke() as ViewModelStoreOwner).viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = CoreUtils.getKoinScope(fragment)
        // The cast throws if ViewModelCreator returns anything other than a CatalogViewModel.
        return ViewModelCreator.create(CatalogViewModel::class, viewModelStore, extras, null, scope, null) as CatalogViewModel
    }
}
