/*
 * Sets isLoading to true first, then asks the view model to reload the data.
 */
package mainpage

class RefreshAction(private val fragment: MainPageFragment) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        vm.isLoading.value = true
        vm.loadData()
    }
}
