package productlist

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.mivevik.api.model.Product

// Continuation of ProductListViewModel.addFavorite; re-enters the function when resumed
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class AddFavoriteContinuation(
    private val viewModel: ProductListViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedViewModel: ProductListViewModel? = null

    var product: Product? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the call as a resumption of the suspended addFavorite
        label = label or Int.MIN_VALUE
        val addFavorite = ProductListViewModel::addFavorite as (ProductListViewModel, Product?, Continuation<Any?>) -> Any?
        return addFavorite(viewModel, null, this)
    }
}
