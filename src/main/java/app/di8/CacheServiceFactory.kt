/*
 * Registers a Koin factory that builds a new Product360ViewModel from two call-time parameters on
 * each request. The screen's photo URLs are passed as the list parameter of the ListFetcher
 * factory. The scope id is passed as the parameter for the VoidAction lookup.
 */
package app.di8

import app.auth.bridge.VoidAction
import app.screen.viewmodel.CompositionViewModel
import callbacks.BooleanCallback
import callbacks.ListFetcher
import callbacks.VoidCallback
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import product360.Product360Screen
import product360.Product360ViewModel

fun Module.cacheService() {
    factory { (args: CompositionViewModel.Dependencies, productId: Product360Screen.Args) ->
        val baseHost: BooleanCallback = get()
        val imageUrlFactory: VoidCallback = get()
        val preference: VoidAction = get { parametersOf(productId.scopeId) }
        val listFetcher: ListFetcher = get { parametersOf(productId.photoUrls) }
        Product360ViewModel(preference, baseHost, imageUrlFactory, listFetcher, args)
    }
}
