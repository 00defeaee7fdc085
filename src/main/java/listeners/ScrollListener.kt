/*
 * Callbacks for when scrolling on a ranged filter value starts and stops.
 */
package listeners

import app.filter2.RangedFilter

interface ScrollListener {

    fun onScrollStarted(value: RangedFilter.RangedValue)
    fun onScrollStopped(value: RangedFilter.RangedValue)
}
