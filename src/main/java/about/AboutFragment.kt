package about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.base2.BaseFragment
import app.base2.NavigationActivity
import app.navigation4.f_2

/**
 * The "about the app" screen the about deeplink opens: the app's name and version, built in
 * code as no layout of its own is in the resources.
 */
class AboutFragment : BaseFragment() {

    val scopeId: String get() = requireArguments().getString(SCOPE_ID_KEY).orEmpty()

    fun ciceroneActivity(): NavigationActivity = getNavigationActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return TextView(context).apply {
            text = "${context.applicationInfo.loadLabel(context.packageManager)} ${info.versionName.orEmpty()}"
        }
    }

    companion object {
        private const val SCOPE_ID_KEY = "scope_id"

        fun screen(scopeId: String): f_2 =
            f_2("about") { AboutFragment().apply { arguments = bundleOf(SCOPE_ID_KEY to scopeId) } }
    }
}
