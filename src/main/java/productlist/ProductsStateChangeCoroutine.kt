/*
 * Dispatches impressions on the product list and routes them to onItemClick, then adjusts margins
 * after a 300 ms delay.
 */
package productlist

import app.impression.dispatchImpressions

fun ProductListFragment.productsStateChangeCoroutine() {
    with(binding.productList) {
        dispatchImpressions(30) { _, position ->
            this@productsStateChangeCoroutine.onItemClick(position)
        }
        postDelayed({
            changeMarginsForTopPaddingOfPRV()
        }, 300)
    }
}
