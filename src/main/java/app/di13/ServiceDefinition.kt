/*
 * Builds a PageTrackerImpl for a factory definition. It reads a String from parameter slot 0, then
 * looks up three providers from the scope. Each lookup gets its own lazy wrapper around that same
 * string, and the three providers go to the tracker's constructor.
 */
package app.di13

import app.analytics.tracking.PageTrackerImpl
import app.auth.bridge.ProductCategoryAction
import app.auth.bridge.SearchSuggestAction
import app.auth.bridge.VoidAction
import app.events2.SingleResolver
import gv.DefinitionParameters
import app.analytics.buffer.KoinScope
import kotlin.jvm.internal.Lambda

class ServiceDefinition : Lambda<PageTrackerImpl>(2), (KoinScope, DefinitionParameters) -> PageTrackerImpl {

    override fun invoke(defScope: KoinScope, params: DefinitionParameters): PageTrackerImpl {
        // The cast throws if slot 0 holds anything but a String.
        val name = SingleResolver.getParameter(defScope, "\$this\$factory", params, "<name for destructuring parameter 0>", String::class.javaObjectType, 0) as String
        // NameLazy, TitleLazy and SubtitleLazy all wrap the same name, so all three lookups
        // receive identical parameters.
        val nameProvider = defScope.a(NameLazy(name), ProductCategoryAction::class, null) as ProductCategoryAction
        val titleProvider = defScope.a(TitleLazy(name), SearchSuggestAction::class, null) as SearchSuggestAction
        val subtitleProvider = defScope.a(SubtitleLazy(name), VoidAction::class, null) as VoidAction
        return PageTrackerImpl(nameProvider, titleProvider, subtitleProvider)
    }

    companion object {
        val instance = ServiceDefinition()
    }
}
