/* Stand-in for the chat UI kit's MessageInput (com.stfalcon.chatkit, not served): the message bar's container. */
package com.stfalcon.chatkit.messages

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class MessageInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
