/*
 * A suspending step that calls c() on the view model, the same call DateSelectJob makes.
 */
package addressdetails

import n0.r3_2

class TimeSelectJob(private val viewModel: r3_2) {
    suspend operator fun invoke() {
        viewModel.c()
    }
}
