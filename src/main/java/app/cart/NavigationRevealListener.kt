/*
 * On any result, whose value is ignored, shows the main activity's navigation view again and
 * launches a cart refresh for the fragment's view model.
 */
package app.cart

import android.view.View
import app.navigation3.ResultListener
import com.caltetix.android.MainActivity
import util3.ViewFinder

class NavigationRevealListener(private val fragment: CartFragment) : ResultListener {
    override fun onResult(it: Any) {
        val mainActivity = fragment.requireActivity() as MainActivity
        mainActivity.binding.navigationView.visibility = View.VISIBLE
        val viewModel = fragment.viewModel
        ViewFinder.launch(viewModel) { RefreshCartCoroutine(viewModel, true).run() }
    }
}
