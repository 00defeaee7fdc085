package lanrilor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.navigation3.Router
import com.github.terrakok.cicerone.Back
import org.koin.android.ext.android.getKoin
import uz.uzum.app.R

/**
 * An order check's page in a web view ([url]); the close button leaves the screen through the
 * router of the Koin scope [scopeId]. Both are kept in the arguments, so a recreated screen has
 * them too.
 */
class LanriLorFragment : Fragment(R.layout.fragment_check_web_view) {

    var url: String
        get() = requireArguments().getString(KEY_URL)!!
        set(value) = argumentsOrNew().putString(KEY_URL, value)

    var scopeId: String
        get() = requireArguments().getString(KEY_SCOPE_ID)!!
        set(value) = argumentsOrNew().putString(KEY_SCOPE_ID, value)

    private fun argumentsOrNew(): Bundle = arguments ?: Bundle().also { arguments = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = LanriLorBinder().invoke(this)
        binding.webView.webViewClient = LanriLorClient()
        binding.webView.loadUrl(url)
        binding.closeButton.setOnClickListener {
            getKoin().getScope(scopeId).get<Router>().navigate(Back())
        }
    }

    private companion object {
        const val KEY_URL = "url"
        const val KEY_SCOPE_ID = "scope_id"
    }
}
