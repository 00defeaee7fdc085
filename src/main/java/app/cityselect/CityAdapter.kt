/*
 * Backs a RecyclerView list of cities: cities holds the rows now shown, while allCities keeps the
 * full list for searches to filter from. Each row shows the city and region names and is checked
 * when its id equals selectedId; a tap passes that city to onCityClick.
 */
package app.cityselect

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import app.ui.checkout2.ActionClickListener
import app.ui.checkout2.CheckoutCityItemView
import model.city.City as City2

internal class CityAdapter(
  var cities: List<City2>,
  val selectedId: Int?,
  val onCityClick: (City2) -> Unit,
  val onCountChanged: (Int) -> Unit
) : RecyclerView.Adapter<CityAdapter.ViewHolder>() {

  /**
   * Copied once from the constructor list, so later assignments to cities never shrink it.
   */
  val allCities = ArrayList(cities)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = CheckoutCityItemView(parent.context).apply {
      layoutParams = RecyclerView.LayoutParams(
        MATCH_PARENT, WRAP_CONTENT
      )
    }
    return ViewHolder(binding).apply {
      // Looks the city up at tap time; getOrNull ignores taps whose position is no longer valid,
      // such as NO_POSITION (-1).
      binding.binding.root.setOnClickListener(ActionClickListener(0) { cities.getOrNull(adapterPosition)?.let(onCityClick) })
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    with(holder) {
      view.setTitle(cities[position].name)
      view.setSubject(cities[position].region.name)
      view.isChecked = selectedId != null && selectedId == cities[position].id
    }
  }

  override fun getItemCount(): Int {
    return cities.size
  }

  class ViewHolder(val view: CheckoutCityItemView) : RecyclerView.ViewHolder(view) {

  }
}
