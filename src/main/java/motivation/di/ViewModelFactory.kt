/*
 * Koin definition for the product list view model. It reads two injection parameters and resolves
 * the count listener and the products repository from the scope.
 */
package motivation.di

import app.parcel.LabeledRange
import app.parcel.ValueHolder
import app.search.productlist.ProductCountListener
import app.search.productlist.ProductListViewModel
import app.util2.CoreUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.repository.ProductsRepository

object ViewModelFactory : Function2<Scope, ParametersHolder, ProductListViewModel> {
    override fun invoke(
        viewModel: Scope,
        viewStates: ParametersHolder,
    ): ProductListViewModel {
        // Index 0 must be a ValueHolder.
        val (valueHolder: ValueHolder) = viewStates
        // Index 1 must be a LabeledRange, so callers pass exactly this order: ValueHolder first,
        // then LabeledRange.
        val labeledRange: LabeledRange = viewStates.elementAt(1, LabeledRange::class)
        // The repository lookup forwards parameters built from labeledRange, because
        // UseCaseFactory destructures its own LabeledRange. The listener lookup takes no
        // parameters.
        return ProductListViewModel(
            valueHolder,
            labeledRange,
            viewModel.get(ProductCountListener::class, null, null),
            viewModel.get(ProductsRepository::class, null, { CoreUtils.formatArgs(labeledRange) })
        )
    }
}
