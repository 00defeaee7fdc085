// Stand-in for the expandable-layout library, which no registry here serves: a frame that shows or hides
// its content. `b(expand)` is the name the decompiled callers use for setExpanded.
package net.cachapa.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var isExpanded = false
        private set

    init { visibility = GONE }

    fun setExpanded(expand: Boolean) {
        isExpanded = expand
        visibility = if (expand) VISIBLE else GONE
    }

    fun b(expand: Boolean) = setExpanded(expand)

    fun toggle() = setExpanded(!isExpanded)
}
