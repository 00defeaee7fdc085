/*
 * Returns true only while the stored flag is unset, and sets the flag whenever it returns true, so
 * later calls that read the set flag return false.
 */
package productlist

import android.content.SharedPreferences

// Decides whether to show the onboarding and marks it completed once it is shown.
class OnboardingCompletedCheck(
    private val receiver: ProductListFragment
) : () -> Boolean {

    override fun invoke(): Boolean {
        val vm: ProductListViewModel = receiver.viewModel
        val prefs: SharedPreferences = vm.bannerRepository.preferences
        val hasCompletedOnboarding: Boolean = prefs.getBoolean("product_list_onboarding_completed", false)
        val shouldCheckError = !hasCompletedOnboarding

        // When more pages remain, the answer is also gated on errorProvider; for example, with the
        // flag unset, hasNextPage true and a null error, the result is false and nothing is
        // written.
        val shouldMark: Boolean = if (vm.hasNextPage) {
            val error = vm.errorProvider.invoke()
            error != null && shouldCheckError
        } else {
            shouldCheckError
        }

        if (shouldMark) {
            prefs.edit().putBoolean("product_list_onboarding_completed", true).apply()
        }
        return shouldMark
    }
}
