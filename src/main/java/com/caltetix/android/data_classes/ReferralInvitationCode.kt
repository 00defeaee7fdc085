/*
 * Holds a single referral invitation code string and has no other behavior.
 */
package com.caltetix.android.data_classes

class ReferralInvitationCode(
    val invitationCode: String
) {
}
