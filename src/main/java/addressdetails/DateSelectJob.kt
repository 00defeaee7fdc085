/*
 * A suspending step that calls c() on the view model; DateSelectAction launches it.
 */
package addressdetails

import n0.r3_2

class DateSelectJob(private val viewModel: r3_2) {
    suspend operator fun invoke() {
        viewModel.c()
    }
}
