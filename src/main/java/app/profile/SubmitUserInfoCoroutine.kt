/*
 * Saves a changed user-info field in a coroutine bound to the fragment's lifecycle. It shows a
 * progress bar while saving, closes the screen through the router on success and shows a generic
 * error on failure.
 */
package app.profile

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base2.BaseActivity
import app.navigation2.NavigatorProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import ru.mivevik.data.models.order.UserInfoResponsePayload
import uz.uzum.app.R

fun ProfileFragment.submitUserInfo(changedField: UserInfoResponsePayload) = lifecycleScope.launch {
    try {
        binding.progressBar.visibility = View.VISIBLE
        profileService.saveUserInfo(changedField)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        binding.progressBar.visibility = View.GONE
        // The error message appears only when the host is a BaseActivity; otherwise the failure
        // stays silent.
        if (requireActivity() !is BaseActivity) return@launch
        (requireActivity() as BaseActivity).showMessage(getString(R.string.something_went_wrong))
        return@launch
    }
    // Reached only on success; the host activity must implement NavigatorProvider, since the cast
    // is unchecked.
    binding.progressBar.visibility = View.GONE
    (requireActivity() as NavigatorProvider).router.exit()
}
