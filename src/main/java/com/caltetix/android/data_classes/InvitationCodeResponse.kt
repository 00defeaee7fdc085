/*
 * An invitation-code reply holding a payload string and an error string, both non-null.
 */
package com.caltetix.android.data_classes

data class InvitationCodeResponse(
    val payload: String,
    val error: String
)
