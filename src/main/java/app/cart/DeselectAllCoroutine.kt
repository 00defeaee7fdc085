/*
 * Clears the selection by replacing the selected ids state with an empty set.
 */
package app.cart

class DeselectAllCoroutine(private val viewModel: CartViewModel){


    suspend operator fun invoke() {
        viewModel.selectedIdsFlow.value = emptySet(); 
    }
    
}
