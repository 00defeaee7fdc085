/*
 * Routes an action by the sign of its id. Negative ids go to the auth-result listener, with the
 * name as the title and no property id. Zero and above open that product id.
 */
package app.auth.bridge

class CategoryActionListener(
    private val categoryAction: OnAuthResultListener,
    private val productAction: ProductIdAction
) : ActionListener {

    override fun onAction(id: Long, name: String?) {
        // For example, id -1 becomes onAuthResult(-1, null, name), while id 0 or 42 calls
        // openProductId with the same value.
        if (id < 0) {
            categoryAction.onAuthResult(id, null, name)
        } else {
            productAction.openProductId(id)
        }
    }
}
