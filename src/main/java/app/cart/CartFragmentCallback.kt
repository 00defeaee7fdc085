/*
 * Callback that reruns the fragment's setupRecyclerHeight each time it is invoked.
 */
package app.cart

class CartFragmentCallback(private val fragment: CartFragment): () -> Unit {
    override fun invoke() {
        fragment.setupRecyclerHeight()
    }
}
