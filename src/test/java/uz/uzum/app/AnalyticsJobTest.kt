package uz.uzum.app

import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth.bridge.ProductNavigator
import backend.stub.BackendStub
import com.caltetix.android.MainActivity
import com.google.common.util.concurrent.Futures
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.mivevik.analytics.mivevik.impl.work.AnalyticsDispatchWorker
import java.util.Collections
import java.util.concurrent.Executor

/**
 * The app's own background analytics: a product card's view goes to the app's event sink, which stores it and
 * schedules the dispatch worker; that worker (made by the app's WorkManager configuration, run as WorkManager runs
 * it once the device is connected) sends it to the events path. The Adjust handler of the same event has no token
 * here and tracks nothing, without failing on its thread.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalyticsJobTest {
    private lateinit var main: MainActivity
    private val eventsField = backend.stub.Shop::class.java.getDeclaredField("events").apply { isAccessible = true }

    @Before
    fun start() {
        AppStart.startBackend()
        main = AppStart.launch() as MainActivity
    }

    @After
    fun stop() = AppStart.stop()

    private fun sentEvents(): List<Map<*, *>> {
        val shop = BackendStub.shop()
        return synchronized(shop) {
            (eventsField.get(shop) as List<*>).filterIsInstance<Map<*, *>>().filter { it["path"] == "analytics/events" }
                .flatMap { ((it["body"] as Map<*, *>)["events"] as List<*>).filterIsInstance<Map<*, *>>() }
        }
    }

    @Test
    fun productViewIsSentByTheDispatchWorker() {
        val uncaught = Collections.synchronizedList(ArrayList<Throwable>())
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        // The analytics database outlives an app start in the sandbox: only this view's event is looked for.
        val viewedAt = System.currentTimeMillis()
        try {
            GlobalContext.get().get<ProductNavigator>().openProduct(main, 101)
            repeat(60) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertEquals(emptyList<Throwable>(), uncaught)

        val info = WorkManager.getInstance(main).getWorkInfosForUniqueWork("analytics_worker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        val factory = (main.application as Configuration.Provider).workManagerConfiguration.workerFactory
        val direct = Executor { it.run() }
        val parameters = WorkerParameters(
            info.id, Data.EMPTY, info.tags, WorkerParameters.RuntimeExtras(), 0, 0, direct, Dispatchers.Unconfined,
            WorkManagerTaskExecutor(direct), factory, { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) },
        )
        val worker = factory.createWorker(main, AnalyticsDispatchWorker::class.java.name, parameters)
        assertEquals(ListenableWorker.Result.success(), runBlocking { (worker as AnalyticsDispatchWorker).doWork() })

        val view = sentEvents().single {
            it["event_type"] == "PRODUCT_VIEW" && (it["timestamp"] as Number).toLong() >= viewedAt
        }
        assertEquals(101, ((view["event_properties"] as Map<*, *>)["product_id"] as Number).toInt())
    }
}
