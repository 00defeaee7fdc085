/*
 * Keeps the adapter's rows in step with the search field by matching the query inside city names.
 * After each change it redraws the whole list and reports the new row count through
 * onCountChanged.
 */
package app.cityselect

import com.google.android.material.internal.TextWatcherAdapter

internal class CitySearchWatcher(private val adapter: CityAdapter) : TextWatcherAdapter() {

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    // Each search filters allCities afresh, ignoring case and
    // surrounding spaces.
    s.trim().let {
      val searchStr = it.toString()
      with(adapter) {
        val filteredCities = allCities.filter {
          it.name.lowercase().contains(searchStr.lowercase())
        }
        cities = filteredCities
        notifyDataSetChanged()
        // itemCount is read after cities is replaced, so three cities with one match report 1.
        onCountChanged(itemCount)
      }
    }
  }
}
