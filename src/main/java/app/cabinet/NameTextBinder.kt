/*
 * Ignores its argument and rewrites the name and phone fields from the view model, giving
 * buildDisplayName the what_is_your_name string.
 */
package app.cabinet

import uz.uzum.app.R

class NameTextBinder(private val cabinet: CabinetFragment) : Function1<Int?, Unit> {
    override fun invoke(value: Int?) {
        cabinet.binding.userName.setText(cabinet.viewModel.buildDisplayName(cabinet.resources.getString(R.string.what_is_your_name)))
        cabinet.binding.userNumber.setText(cabinet.viewModel.formatPhone())
    }
}
