/*
 * Joins a DependencyContainer with a Holder; its DeadlineStore is reachable through holder.target.
 */
package app.holder2

import app.experiment.base.DependencyContainer

class Pair(val source: DependencyContainer, val holder: Holder)
