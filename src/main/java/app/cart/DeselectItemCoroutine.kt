/*
 * Restores the selected ids state to the set captured at construction, replacing whatever is
 * current.
 */
package app.cart

class DeselectItemCoroutine(private val viewModel: CartViewModel, private val oldSet:Set<Int>){
       

    suspend operator fun invoke() {
        viewModel.selectedIdsFlow.value = oldSet;
    }


}
