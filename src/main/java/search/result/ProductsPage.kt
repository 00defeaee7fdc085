package search.result

import app.stub.SkuGroup

/** One page of a product search: the products found, in the order the search gave them. */
class ProductsPage(val items: List<SkuGroup>)
