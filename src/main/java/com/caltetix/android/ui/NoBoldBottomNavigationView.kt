/*
 * Makes the bar build its items through MenuView, whose item factory returns ItemView, so each
 * item restores its large label's typeface after the active text appearance is applied. Only
 * ItemView changes behavior; the two factory overrides just route creation to it.
 */
package com.caltetix.android.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.navigation.NavigationBarMenuView
import uz.uzum.app.R

/**
 * Нижнее меню, в котором лейбл активной вкладки сохраняет прежний [android.graphics.Typeface]
 * при смене стиля текста активной вкладки, то есть не становится жирным.
 */
class NoBoldBottomNavigationView(
    context: Context,
    attrs: AttributeSet?,
) : BottomNavigationView(context, attrs) {

    override fun createNavigationBarMenuView(context: Context): NavigationBarMenuView =
        MenuView(context)

    class MenuView(context: Context) : BottomNavigationMenuView(context) {

        override fun createNavigationBarItemView(context: Context): NavigationBarItemView =
            ItemView(context)

        class ItemView(context: Context) : BottomNavigationItemView(context) {

            // Reads the typeface before super runs, because super applies the new appearance and
            // would replace it. If the label view is missing, label and savedTypeface are null and
            // nothing is restored.
            override fun setTextAppearanceActive(textAppearanceRes: Int) {
                val label = findViewById<TextView>(R.id.navigation_bar_item_large_label_view)
                val savedTypeface = label?.typeface
                super.setTextAppearanceActive(textAppearanceRes)
                if (savedTypeface != null) {
                    label.typeface = savedTypeface
                }
            }
        }
    }
}
