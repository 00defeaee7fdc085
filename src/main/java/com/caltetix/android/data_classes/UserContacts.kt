/*
 * Pairs a numeric customer id with an email; the data class gives value equality.
 */
package com.caltetix.android.data_classes

data class UserContacts(
    val customerId: Int,
    val email: String
)
