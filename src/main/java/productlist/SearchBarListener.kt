package productlist

/**
 * What the product list hands its search bar (searchbar.SearchInteractor.Params): the list
 * fragment the bar belongs to.
 */
class SearchBarListener(internal val fragment: ProductListFragment)
