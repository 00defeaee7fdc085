/*
 * Checks analytics dispatch on the JVM. A snapshot is written to an in-memory Room database, and
 * the app's enqueueWork schedules the unique worker. The test then builds that worker itself
 * through the Koin-backed WorkerFactory it gave WorkManager, runs it, and checks what the
 * BackendStub recorded and that the DAO holds nothing more. Koin and the stub are process-wide, so
 * @After stops both.
 */
package ru.mivevik.analytics

import analytics.work.AnalyticsWorkerFactory
import analytics.work.AnalyticsWorkerProvider
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.analytics.report.AnalyticsRemoteGatewayImpl
import app.analytics.report.ReportEventsMapper
import app.analytics.work.enqueueWork
import app.events.EventsApi
import auth.model.ClientInfo
import backend.stub.BackendStub
import com.google.common.util.concurrent.Futures
import com.squareup.moshi.Moshi
import event.EventSnapshotEntity
import json.JsonMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model2.EventProperties
import model2.Experiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.mivevik.analytics.mivevik.impl.data.database.AnalyticsDatabase
import ru.mivevik.analytics.mivevik.impl.work.AnalyticsDispatchWorker
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** An event stored in Room is sent by the scheduled worker to the events path and then deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsDispatchWorkerTest {

    /**
     * Shop keeps its recorded requests in a private field, so it is read by reflection; each entry
     * is expected to be a map with "path" and "body".
     */
    private val eventsField = backend.stub.Shop::class.java.getDeclaredField("events").apply { isAccessible = true }

    @After
    fun stop() {
        // Koin's global context must be stopped, or the next startKoin in this process fails
        // because one is already running.
        stopKoin()
        BackendStub.stop()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun storedEventIsSentByTheWorker() {
        val base = BackendStub.start(0)
        val app = RuntimeEnvironment.getApplication()
        val direct = Executor { it.run() }
        val moshi = Moshi.Builder().add(nn.GeneratedJsonAdapterFactory()).build()
        val api = Retrofit.Builder().baseUrl(base).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            .create(EventsApi::class.java)
        // allowMainThreadQueries lets the test call the DAO from its own thread, which Robolectric
        // treats as the main one.
        val dao = Room.inMemoryDatabaseBuilder(app, AnalyticsDatabase::class.java).allowMainThreadQueries().build().dao()
        val koin = startKoin {
            modules(module {
                // The context and WorkerParameters come in as Koin parameters, so each request
                // builds a fresh worker around the test's DAO and a gateway on the stub's API.
                factory { (context: android.content.Context, parameters: WorkerParameters) ->
                    AnalyticsDispatchWorker(context, parameters, dao, AnalyticsRemoteGatewayImpl(api, JsonMapper(moshi), ReportEventsMapper))
                }
            })
        }.koin
        val factory = AnalyticsWorkerFactory(AnalyticsWorkerProvider(koin.scopeRegistry.rootScope))
        // Must run before enqueueWork and getInstance. The test Application supplies no
        // WorkManager configuration, so this call is what creates the instance with this worker
        // factory.
        WorkManager.initialize(app, Configuration.Builder().setWorkerFactory(factory).setTaskExecutor(Executors.newSingleThreadExecutor()).build())

        runBlocking {
            dao.sendSnapshot(
                EventSnapshotEntity(
                    0, """{"name":"page_view","properties":{"page":"home"}}""", "h1",
                    ClientInfo.Application2("1.0"),
                    ClientInfo.User("7", null, null, null, "iid-1", null, "ru"),
                    ClientInfo.Device("dev-1", "1080x1920", null, null, "mobile", "android"),
                    Experiments("exp-a"),
                    EventProperties("cid-1", "Asia/Tashkent", "1700000000000", "s-1", 2),
                )
            )
        }
        enqueueWork(app)
        // single() fails unless exactly one work exists under this unique name; it is still
        // ENQUEUED, so the test runs the worker itself.
        val info = WorkManager.getInstance(app).getWorkInfosForUniqueWork("analytics_worker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, info.state)

        // Hand-built parameters: the queued work's id, no input or tags, attempt and generation 0,
        // a same-thread executor, and progress and foreground updaters that complete at once.
        val parameters = WorkerParameters(
            info.id, Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct, Dispatchers.Unconfined,
            WorkManagerTaskExecutor(direct), factory, { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) },
        )
        val worker = factory.createWorker(app, AnalyticsDispatchWorker::class.java.name, parameters) as AnalyticsDispatchWorker
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })

        val shop = BackendStub.shop()
        val sent = synchronized(shop) {
            (eventsField.get(shop) as List<*>).filterIsInstance<Map<*, *>>().single { it["path"] == "events" }
        }
        val body = sent["body"] as Map<*, *>
        val event = (body["events"] as List<*>).single() as Map<*, *>
        assertEquals("page_view", event["event_type"])
        assertEquals("home", (event["event_properties"] as Map<*, *>)["page"])
        // uppercase() lets "ru" or "RU" pass; a missing value becomes "NULL" and fails.
        assertEquals("RU", (body["user_properties"] as Map<*, *>)["language"].toString().uppercase())
        // An empty list from dao.delay(10) is how the test sees that the sent event is no longer
        // stored.
        assertEquals(0, runBlocking { (dao.delay(10) as List<*>).size })
    }
}
