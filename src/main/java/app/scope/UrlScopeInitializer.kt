/*
 * Each convert call builds a new LanriLorFragment and sets its url and scopeId properties from the
 * values this converter was created with.
 */
package app.scope

import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter
import lanrilor.LanriLorFragment

/**
 * Создаёт [LanriLorFragment] с [url] и [scopeId] в аргументах.
 */
internal class UrlScopeInitializer(
    private val url: String,
    private val scopeId: String
) : Converter<FragmentFactory, LanriLorFragment> {

    override fun convert(host: FragmentFactory): LanriLorFragment {
        // A new instance is made on every call, so two conversions never share one fragment.
        val fragment = LanriLorFragment()
        fragment.url = url
        fragment.scopeId = scopeId
        return fragment
    }
}
