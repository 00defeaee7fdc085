/* The chat UI kit's models (stand-in, see stubs/chatui) under the second name set the chat screen imports. */
package chatmodels

typealias IMessage = chatui.MessageItem
typealias MessageStatus = chatui.MessageStatus
