/* The chat UI kit's message status (stand-in, see stubs/chatui) under the third name the chat screen imports. */
package app.chat.model

typealias MessageStatus = chatui.MessageStatus
