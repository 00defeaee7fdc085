/*
 * Reports a message's new status; identifier is the only optional field.
 */
package com.caltetix.android.chat.dto

import status.MessageStatus

data class StatusChangedMessage(
    val chatId: String,
    val messageId: String,
    val identifier: String?,
    val newStatus: MessageStatus
)
