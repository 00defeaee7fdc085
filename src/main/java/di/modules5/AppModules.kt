/*
 * Registers a Koin module in which every binding is a factory, so each get builds a new instance.
 * Retrofit under the ApiTag qualifier creates LimitApi, which feeds ContentRepositoryWrapper,
 * which feeds ContentLookup. The view models take caller-supplied parameters and pass a string on
 * to VoidAction and UrlOpener. LoadAction and UrlOpener look up an AppRouter in a Koin scope named
 * by that string.
 */
package di.modules5

import app.auth.bridge.VoidAction
import app.screen.viewmodel.CompositionViewModel
import app.api.CydatoLimitApi as LimitApi
import app.cydato.limit.data.ContentRepositoryWrapper
import app.cydato.limit.domain.ContentLookup
import app.rennora.CydatoLoadAction
import app.rennora.LoadAction
import cydato.limit.CydatoLimitLookup
import cydato.loader.CydatoLoaderViewModel
import cydato.limit.webpage.CydatoLimitWebViewViewModel
import app.navigation3.AppRouter
import config.ServiceTag
import app.remote2.ContentRepository
import app.webview.WebViewOpener
import webopener.WebOpener as UrlOpener
import lookup.LookupSource
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val appModule = module {
    // Each LimitApi is created from the Retrofit registered under the ApiTag qualifier.
    factory<LimitApi> {   get<Retrofit>( named(  ServiceTag.ApiTag.value ) ).create( LimitApi::class.java ) }
    factory<ContentRepository> {    ContentRepositoryWrapper ( get<LimitApi>() )   }
    factory<LookupSource> {    ContentLookup            ( get<ContentRepository>() )   }
    // Callers must pass dependencies and url in this order. The url is passed on as the only
    // parameter when resolving VoidAction.
    factory { ( dependencies: CompositionViewModel.Dependencies, url: String ) ->
        CydatoLimitWebViewViewModel(
            dependencies,
            get<VoidAction>{ parametersOf( url ) },
            get<ContentRepository>()
        )
    }
    // Uses the same qualified Retrofit as LimitApi.
    factory<CydatoLimitLookup> {   get<Retrofit>( named(  ServiceTag.ApiTag.value ) ).create( CydatoLimitLookup::class.java ) }
    // The loader is resolved as the limit web page is: parametersOf(dependencies, scopeId).
    factory { ( dependencies: CompositionViewModel.Dependencies, scopeId: String ) ->
        CydatoLoaderViewModel(
            dependencies,
            get<VoidAction>{ parametersOf( scopeId ) },
            get<CydatoLimitLookup>(),
            get<UrlOpener>{ parametersOf( scopeId ) }
        )
    }
    // getScope needs a Koin scope with this id to exist already, otherwise Koin throws.
    factory<LoadAction> { ( scopeId: String ) -> CydatoLoadAction( getScope( scopeId ).get<AppRouter>(), scopeId ) }
    // The loader resolves this opener with its scopeId, so the url parameter is that scope id.
    factory<UrlOpener> { ( url: String ) ->
        // the router lives in the scope whose id is the url
        val router = getScope( url ).get<AppRouter>()
        WebViewOpener( router, url  )
    }
}
