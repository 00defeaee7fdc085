/*
 * Stand-in for the chat UI kit's MessageInput (com.stfalcon.chatkit, not served): the message bar, its attachment
 * button, a text field and its send button. The button hands the text to the input listener (which says whether it
 * was taken: then the field is cleared); the attachment button tells the attachments listener; typing tells the
 * typing listener it started, and that it stopped when no key came for a while.
 */
package com.stfalcon.chatkit.messages

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout

class MessageInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Gets the typed text when the send button is pressed; true when it was taken. */
    fun interface InputListener {
        fun onSubmit(input: CharSequence): Boolean
    }

    /** Gets the attachment button's taps. */
    fun interface AttachmentsListener {
        fun onAddAttachments()
    }

    interface TypingListener {
        fun onStartTyping()

        fun onStopTyping()
    }

    val attachmentButton: ImageButton = ImageButton(context)
    val inputEditText: EditText = EditText(context)
    val button: ImageButton = ImageButton(context)
    private var inputListener: InputListener? = null
    private var typingListener: TypingListener? = null
    private var attachmentsListener: AttachmentsListener? = null
    private var typing = false
    private val stopTyping = Runnable {
        typing = false
        typingListener?.onStopTyping()
    }

    init {
        orientation = HORIZONTAL
        // the kit's paper-clip picture: a plain grey square stands for it; its word is the kit's description
        val clip = (24 * resources.displayMetrics.density).toInt()
        attachmentButton.setImageDrawable(GradientDrawable().apply { setColor(Color.GRAY); setSize(clip, clip) })
        attachmentButton.contentDescription = "Add attachment"
        attachmentButton.setOnClickListener { attachmentsListener?.onAddAttachments() }
        addView(attachmentButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(inputEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        button.isEnabled = false
        button.setOnClickListener {
            if (inputListener?.onSubmit(inputEditText.text) == true) inputEditText.setText("")
        }
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                button.isEnabled = !s.isNullOrBlank()
                if (s.isNullOrEmpty()) return
                if (!typing) {
                    typing = true
                    typingListener?.onStartTyping()
                }
                removeCallbacks(stopTyping)
                postDelayed(stopTyping, TYPING_DELAY)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun setInputListener(listener: InputListener?) {
        inputListener = listener
    }

    fun setAttachmentsListener(listener: AttachmentsListener?) {
        attachmentsListener = listener
    }

    fun setTypingListener(listener: TypingListener?) {
        typingListener = listener
    }

    private companion object {
        const val TYPING_DELAY = 1500L
    }
}
