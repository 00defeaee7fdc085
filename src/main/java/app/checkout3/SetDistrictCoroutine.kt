/*
 * Suspends while passing the stored district to the view model's selectDistrict.
 */
package app.checkout3

import app.model.District

class SetDistrictCoroutine(
    private val viewModel: CheckoutViewModel,
    private val district: District
) {

    suspend fun run() {
        viewModel.selectDistrict(district)
    }
}
