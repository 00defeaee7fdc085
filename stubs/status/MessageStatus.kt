/* The chat UI kit's message status (stand-in, see stubs/chatui) under the name the chat's status message imports. */
package status

typealias MessageStatus = chatui.MessageStatus
