/*
 * Handles the chosen-city fragment result by showing the returned city as the hint text, then
 * clearing the stored result.
 */
package app.cabinet

import android.os.Bundle
import app.util2.CoreUtils

class CityChosenListener(private val cabinet: CabinetFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        bundle.getString("arg_chosen_city")?.let { cabinet.binding.cityHintTextView.text = it }
        CoreUtils.clearFragmentResult(cabinet, "key_chosen_city")
    }
}
