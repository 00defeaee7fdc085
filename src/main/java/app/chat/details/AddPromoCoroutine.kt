/*
 * Submits the promo code typed into the fragment's field to its promocode API and reacts through
 * the fragment's views. If the call throws, or the response carries an error, the message is shown
 * under the input and logged. On success it shows a long toast near the bottom, stores the
 * response as the "add_promo" fragment result and leaves the screen.
 */
package app.chat.details

import android.view.Gravity
import android.widget.Toast
import androidx.core.os.bundleOf
import app.util2.CoreUtils
import com.caltetix.android.data_classes.PromoDTO
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import logging.Logger
import uz.uzum.app.R

class AddPromoCoroutine (
    private val fragment: AddPromocodeFragment
) {
    suspend fun addPromo() {
        val response = try {
            val promocode =
                PromoDTO(promoCode = fragment.binding.promocode.text.toString())
            fragment.promocodeApi.addPromocode(promocode)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            fragment.binding.promocodeLayout.error =
                fragment.getString(R.string.something_went_wrong)
            Logger.e(Exception("Can't add new promocode: ${e.message}"))
            return
        }
        if (response.error != null) {
            fragment.binding.promocodeLayout.error = response.error
            val e = Exception("Can't add new promocode: ${response.error}")
            Logger.e(e)
        } else {
            val toast = Toast.makeText(
                fragment.requireContext(),
                fragment.requireContext().getString(R.string.promocode_succesfully_added),
                Toast.LENGTH_LONG
            )
            // The 75 offset is scaled by screen density, so on a 2.0 density display the toast
            // sits 150 px above the bottom.
            toast.setGravity(
                Gravity.BOTTOM,
                0,
                (75 * fragment.requireActivity().applicationContext.resources.displayMetrics.density).roundToInt()
            )
            toast.show()
            CoreUtils.saveFragmentResult(
                bundleOf("new_promocode" to response),
                fragment,
                "add_promo"
            )
            // The exit comes after the result is saved, so the previous screen can read
            // "new_promocode".
            fragment.getNavigationActivity().router.exit()
        }
    }
}
