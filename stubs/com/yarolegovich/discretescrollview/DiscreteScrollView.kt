// Stand-in for the discrete-scroll-view library, which no registry here serves: a horizontal list that
// snaps one item to the centre and tells its listeners which holder is current (`b_2.a` is the decompiled
// callers' name for onCurrentItemChanged).
package com.yarolegovich.discretescrollview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class DiscreteScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private val listeners = mutableListOf<b_2>()
    private val snapHelper = LinearSnapHelper()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyCurrent()
            }
        })
    }

    val currentItem: Int
        get() = snapHelper.findSnapView(layoutManager)?.let { getChildAdapterPosition(it) } ?: NO_POSITION

    fun addOnItemChangedListener(listener: b_2) { listeners += listener }

    private fun notifyCurrent() {
        val view = snapHelper.findSnapView(layoutManager) ?: return
        val holder = getChildViewHolder(view)
        listeners.forEach { it.a(holder) }
    }

    interface b_2 {
        fun a(viewHolder: ViewHolder)
    }
}
