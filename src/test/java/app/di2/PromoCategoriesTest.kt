/*
 * Loads the catalog's root categories by resolving PromoCategoriesViewModel from a Koin
 * application made of the app's serviceModule plus a Retrofit registered under ServiceTag.Api's
 * name. Each root must come back with a title, a deep link built from its id and a subtitle ending
 * in "products".
 */
package app.di2

import app.loader.CategoriesLoader
import backend.stub.BackendStub
import config.ServiceTag
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import nn.GeneratedJsonAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The catalog's root categories through the app's promo-category module against the back-end stand-in. */
class PromoCategoriesTest {
    private val base = BackendStub.start(0)

    @After
    fun stop() = BackendStub.stop()

    @Test
    fun catalogRootsLoadAsTitledLinks() {
        val moshi = Moshi.Builder().add(GeneratedJsonAdapterFactory()).build()
        val retrofit = Retrofit.Builder().baseUrl(base).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val koin = koinApplication {
            // serviceModule finds the Retrofit by this name; if the names differ, resolution fails
            // when the view model is requested.
            modules(module { single(named(ServiceTag.Api.value)) { retrofit } }, serviceModule)
        }.koin

        // Used through its CategoriesLoader interface.
        val loader: CategoriesLoader = koin.get<PromoCategoriesViewModel>()
        val roots = runBlocking { loader.load() }

        // Sorted, so the order the server returns roots in does not matter.
        assertEquals(listOf("Electronics", "Home"), roots.map { it.title }.sorted())
        // subtitle!! throws NullPointerException, failing the test, if any root lacks a subtitle.
        assertTrue(roots.all { it.deepLink == "shop://category/${it.id}" && it.subtitle!!.endsWith("products") })
    }
}
