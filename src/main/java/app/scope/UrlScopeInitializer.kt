package app.scope

import androidx.fragment.app.y_2
import app.navigation4.Converter
import lanrilor.LanriLorFragment

/**
 * Создаёт [LanriLorFragment] с [url] и [scopeId] в аргументах.
 */
internal class UrlScopeInitializer(
    private val url: String,
    private val scopeId: String
) : Converter<y_2, LanriLorFragment> {

    /**
     * host is ignored. Each call builds a new fragment with the same url and scopeId.
     */
    override fun convert(host: y_2): LanriLorFragment {
        val fragment = LanriLorFragment()
        fragment.url = url
        fragment.scopeId = scopeId
        return fragment
    }
}
