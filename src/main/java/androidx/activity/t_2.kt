/*
 * Returns a view's parent when that parent is a View, otherwise null.
 */
package androidx.activity

import android.view.View

object t_2 : (View) -> View? {
    override fun invoke(view: View): View? = view.parent as? View
}
