package productlist.state

/**
 * The loading state of a product list.
 */
sealed class LoadingStates {
    class Loading(val isLoading: Boolean) : LoadingStates()
}
