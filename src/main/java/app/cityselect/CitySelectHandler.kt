/*
 * Hands a tapped city to the fragment's onCitySelected callback, if set, then closes the fragment.
 */
package app.cityselect

import model.city.City as City2

internal class CitySelectHandler(private val fragment: CitySelectFragment) : (City2) -> Unit {
  override fun invoke(city: City2) {
    fragment.onCitySelected?.invoke(city)
    fragment.dismiss()
  }
}
