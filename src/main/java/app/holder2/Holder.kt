/*
 * Holds one DeadlineStore, set at construction and readable through read-only target.
 */
package app.holder2

import app.store.DeadlineStore

class Holder(val target: DeadlineStore)
