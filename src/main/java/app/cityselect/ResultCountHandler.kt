/*
 * Switches between the result list and the empty view as the reported row count goes between zero
 * and positive.
 */
package app.cityselect

import android.view.View

internal class ResultCountHandler(private val fragment: CitySelectFragment) : (Int) -> Unit {
  override fun invoke(result: Int) {
    // Each branch fires only on a change of state, so a count of 3 followed by 5 leaves visibility
    // untouched.
    when {
      result == 0 && fragment.binding.resultRecycler.visibility == View.VISIBLE -> {
        fragment.binding.resultRecycler.visibility = View.GONE
        fragment.binding.emptyView.visibility = View.VISIBLE
      }

      result > 0 && fragment.binding.resultRecycler.visibility != View.VISIBLE -> {
        fragment.binding.resultRecycler.visibility = View.VISIBLE
        fragment.binding.emptyView.visibility = View.GONE
      }

      else -> Unit
    }
  }
}
