/*
 * Shows the fragment's login layout for true and hides it with GONE for false, so it takes up no
 * space.
 */
package app.checkout3

import android.view.View

class LoginLayoutVisibilityLambda(
    private val fragment: CheckoutFragment
) : (Boolean) -> Unit {
    override fun invoke(shouldShow: Boolean) {
        fragment.binding
            .loginLayout.setVisibility(if (shouldShow) View.VISIBLE else View.GONE)
    }
}
