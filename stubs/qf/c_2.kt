// Material's BottomNavigationView under its obfuscated name: a = createNavigationBarMenuView.
package qf

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarMenuView

open class c_2(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs) {
    open fun a(context: Context): NavigationBarMenuView = super.createNavigationBarMenuView(context)

    override fun createNavigationBarMenuView(context: Context) = a(context)
}
