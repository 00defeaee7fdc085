// AndroidX RecyclerView's SnapHelper under its obfuscated name, mapping the obfuscated members the subclass
// overrides to the served ones: a = attachToRecyclerView, b = calculateDistanceToFinalSnap, d = findSnapView,
// e = findTargetSnapPosition; b is the fling scroller (SnapHelper's own is private), made on attaching as SnapHelper
// makes its own.
package androidx.recyclerview.widget

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

abstract class o0_2 : SnapHelper() {
    lateinit var b: Scroller

    open fun a(recyclerView: RecyclerView) {
        b = Scroller(recyclerView.context, DecelerateInterpolator())
        super.attachToRecyclerView(recyclerView)
    }

    abstract fun b(lm: RecyclerView.LayoutManager, targetView: View): IntArray

    abstract fun d(lm: RecyclerView.LayoutManager): View?

    abstract fun e(lm: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView == null) super.attachToRecyclerView(null) else a(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View) =
        b(layoutManager, targetView)

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager) = d(layoutManager)

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int) =
        e(layoutManager, velocityX, velocityY)
}
