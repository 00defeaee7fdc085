/*
 * Receives the city chosen on the city list and shows it in the auth screen's city hint label,
 * then clears the stored result for that key.
 */
package auth2

import android.os.Bundle
import androidx.fragment.app.clearFragmentResult

class CityResultListener(private val fragment: AuthFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, data: Bundle) {
        data.getString(AuthFragment.ARG_CHOSEN_CITY)?.let { selectedCity ->
            fragment.binding.cityHintTextView.text = selectedCity
        }
        // Runs even when the bundle holds no city string.
        fragment.clearFragmentResult(AuthFragment.KEY_CHOSEN_CITY)
    }
}
