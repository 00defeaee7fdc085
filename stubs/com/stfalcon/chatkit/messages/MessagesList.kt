/*
 * Stand-in for the chat UI kit's MessagesList (com.stfalcon.chatkit, not served): a vertical RecyclerView drawn from
 * the bottom up, as the kit's: the adapter's first row (the newest) lowest, next to the message bar.
 */
package com.stfalcon.chatkit.messages

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MessagesList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
    }
}
