/*
 * Only count is kept as a property; timestamp is constructor-only.
 */
package model

class SessionInfo (
    timestamp: Long,
    val count: Int
)
