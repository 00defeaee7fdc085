/*
 * Reads the s_2 stored in a view's tag, or null if absent or another type.
 */
package androidx.activity

import android.view.View

object u_2 : (View) -> s_2? {
    override fun invoke(view: View): s_2? =
        view.getTag(uz.uzum.app.R.id.view_tree_on_back_pressed_dispatcher_owner) as? s_2
}
