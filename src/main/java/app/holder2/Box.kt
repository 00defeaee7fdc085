/*
 * Wraps a single DeadlineStore reference, fixed at construction, exposed as read-only target.
 */
package app.holder2

import app.store.DeadlineStore

class Box(val target: DeadlineStore)
