/*
 * Registers a ListFetcher factory that pairs its list parameter with the Android context in a
 * ListBinding.
 */
package app.di8

import callbacks.ListFetcher
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import storage.ListBinding

fun Module.listParameter() {
    factory<ListFetcher> { (params: List<*>) ->
        ListBinding(androidContext(), params)
    }
}
