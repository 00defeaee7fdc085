/*
 * A no-op applier over Unit: no node tree exists, so tree changes are ignored and only composable
 * side effects matter.
 */
package app.screen.viewmodel

import androidx.compose.runtime.AbstractApplier

object UnitApplier : AbstractApplier<Unit>(Unit) {

    override fun insertTopDown(index: Int, instance: Unit) = Unit

    override fun insertBottomUp(index: Int, instance: Unit) = Unit

    override fun remove(index: Int, count: Int) = Unit

    override fun move(from: Int, to: Int, count: Int) = Unit

    override fun onClear() = Unit
}
