/*
 * Builds CatalogViewModel with promo roots loaded from the BackendStub server through
 * PromoCategoriesViewModel, and a category tree supplied by a lambda acting as its RequestSender.
 * It then polls the view model's replay caches. One test feeds a one-branch tree; the other throws
 * IOException to drive the error path. waitFor gives loading up to 250 rounds of main-looper
 * idling and 20 ms sleeps, about five seconds. It returns silently when time runs out, so the
 * assertions after it are what fail.
 */
package app.catalog

import android.content.Context
import android.os.Looper
import api.PromoCategoryApi
import app.di2.PromoCategoriesViewModel
import app.payment.api.RequestSender
import app.promo2.PromoCategoriesRemoteGatewayImpl
import app.session.SessionHolder
import backend.stub.BackendStub
import com.caltetix.android.ui.catalog.data.CategoryItem
import com.squareup.moshi.Moshi
import nn.GeneratedJsonAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.IOException

/** The catalog: promo roots from the stand-in come first, the tree's roots number on after them; a failed load raises the error event. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogViewModelTest {
    private val base = BackendStub.start(0)
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE)
    private val moshi = Moshi.Builder().add(GeneratedJsonAdapterFactory()).build()
    /**
     * Unlike the cart tests, the base URL has no "api/" suffix here.
     */
    private val roots = PromoCategoriesViewModel(PromoCategoriesRemoteGatewayImpl(
        Retrofit.Builder().baseUrl(base).addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(PromoCategoryApi::class.java)))

    @After
    fun stop() = BackendStub.stop()

    /**
     * Builds a fresh view model per call; object : SessionHolder {} compiles only because every
     * SessionHolder member has a default.
     */
    private fun catalog(tree: suspend () -> List<CategoryItem>) = CatalogViewModel(prefs, roots,
        object : RequestSender<List<CategoryItem>> { override suspend fun send() = tree() }, object : SessionHolder {})

    private fun waitFor(done: () -> Boolean) {
        // Returns as soon as done() holds and checks again after each idle and 20 ms sleep.
        repeat(250) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun rootsLoadAndTheTreeNumbersOnAfterThem() {
        // child is kept so its fields can be read after loading; the view model is given this very
        // object inside the root's list.
        val child = CategoryItem(11, "Smartphones", null, null, 2, listOf())
        val vm = catalog { listOf(CategoryItem(10, "Electronics", null, null, 3, listOf(child))) }
        waitFor { vm.categoriesFlow.replayCache.isNotEmpty() }

        // single fails unless exactly one roots list was cached.
        val links = vm.rootsFlow.replayCache.single()
        // The server's two promo roots are numbered 1 and 2.
        assertEquals(listOf(1, 2), links.map { it.position })
        // Both the tree root and its child are read as 3, the number after the last promo root,
        // and the child is checked on the object passed in.
        assertEquals(listOf(3, 3), listOf(vm.categoriesFlow.replayCache.single()[0].l1Position, child.l1Position))
    }

    @Test
    fun aFailedTreeLoadRaisesTheErrorEventAndShowsNothing() {
        var errors = 0
        val vm = catalog { throw IOException("offline") }
        // Counts every error event; observeForever is called on the Robolectric main thread.
        vm.errorEvent.observeForever { errors++ }
        waitFor { errors > 0 }

        // Checks that no second event arrived by the time waitFor returned.
        assertEquals(1, errors)
        // Neither flow cached anything, so a failed tree load also leaves the promo roots
        // unpublished.
        assertTrue(vm.rootsFlow.replayCache.isEmpty() && vm.categoriesFlow.replayCache.isEmpty())
    }
}
