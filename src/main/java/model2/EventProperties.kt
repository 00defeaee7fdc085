/*
 * Carries per-event client data; only the counter is non-nullable.
 */
package model2

import auth.model.ClientInfo

data class EventProperties(
    val keCid: String?,
    val timeZone: String?,
    val timestamp: String?,
    val sessionId: String?,
    val counter: Int,
) : ClientInfo
