/*
 * Implements the product-info navigation call by forwarding to a details fragment that receives
 * the source and the characteristics list as one bundled argument, with the container cleared.
 */
package app.characteristics.ui2

import androidx.core.os.bundleOf
import app.navigation3.AppRouter
import app.navigation4.FragmentScreen
import product.characteristic.CharacteristicProperty
import seltato.SeltaToDetailsScreen
import productinfo.ProductInfoApi

class CharacteristicsRouter(
    private val router: AppRouter,
    private val source: String
) : ProductInfoApi {
    override fun showCharacteristics(characteristics: List<CharacteristicProperty>) {
        router.forward(
            FragmentScreen("SeltaToDetails-1670165738304014000") { _ ->
                val args = SeltaToDetailsScreen.Args(source, characteristics)
                // The Args object is stored under the ARGS key, so the screen has to read it from
                // that key.
                SeltaToDetailsScreen().apply { arguments = bundleOf("ARGS" to args) }
            },
            clearContainer = true
        )
    }
}
