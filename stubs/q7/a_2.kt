// AndroidX ViewPager's PagerAdapter under its obfuscated name, mapping the members its subclass overrides:
// d = getCount, h = isViewFromObject, g = instantiateItem, a = destroyItem.
package q7

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class a_2 : PagerAdapter() {
    abstract fun d(): Int

    abstract fun h(view: View, obj: Any): Boolean

    abstract fun g(container: ViewGroup, position: Int): Any

    abstract fun a(container: ViewGroup, position: Int, obj: Any)

    override fun getCount() = d()

    override fun isViewFromObject(view: View, obj: Any) = h(view, obj)

    override fun instantiateItem(container: ViewGroup, position: Int) = g(container, position)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = a(container, position, obj)
}
