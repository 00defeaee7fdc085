/*
 * A multi-purpose holder whose two untyped slots, first and second, mean different things
 * depending on the constructor used, and whose methods cast those slots to the types they need.
 * Callers must pair each method with a matching constructor: snapshot needs a map in first,
 * publish needs the flow made by the kind-and-value constructor, and getString needs the Context
 * constructor. A mismatch fails with ClassCastException. Only get() and the equals, hashCode and
 * toString overrides branch on kind, on 6 and on 3. onUploadComplete removes uploaded queue rows
 * in one database transaction and reschedules uploads, and convert parses a response body into
 * exactly one JSON value.
 */
package app.core2

import analytics.MeasurementRuntime
import analytics.MeasurementService
import analytics.UploadCallback
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.SystemClock

import checks.Preconditions
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o_2
import com.google.gson.JsonIOException
import component.ListenerRegistry
import component.Provider
import retrofit2.Converter
import events.Listener
import feature.ContextProvider
import feature.FeatureDependency
import feature.FeatureManager
import okhttp3.ResponseBody
import json.JsonReader
import json.JsonToken
import kotlinx.coroutines.flow.MutableStateFlow
import layout.LayoutTarget
import script.Scope
import state.StateHolder
import storage.Store
import util.PairLike

import java.io.Reader
import java.util.Collections
import java.util.HashMap

import uz.uzum.app.R

/**
 * Holder of two values whose behaviour depends on [kind].
 */
class TaskWrapper : b0_2, UploadCallback, Provider<Any?>, Converter<Any?, Any?> {

    /**
     * Behaviour branches on this only in get(), where 6 reads a cached content-provider value and
     * any other kind builds a FeatureManager, and in equals, hashCode and toString, which treat
     * the object as a value pair only for 3.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Sets the same three fields as the next constructor but takes the parameters in a different
     * order, so call sites must pass them in the order of the overload they pick.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(second: Any?, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 4 keeps the Resources in first and, in second, the package name that owns the
     * referenced string resource, which getString later uses to find strings by name.
     */
    constructor(context: Context) {
        this.kind = 4
        Preconditions.checkNotNull(context)
        val resources: Resources = context.getResources()
        this.first = resources
        this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    /**
     * Kind 0 pairs a layout target with its handle.
     */
    constructor(target: LayoutTarget, handle: TargetHandle) {
        this.kind = 0
        this.first = target
        this.second = handle
    }

    /**
     * Defaults to kind 2 with a null initial value, so it gets the state flow set up by the next
     * constructor.
     */
    constructor() : this(2, null)

    /**
     * Any kind other than 12 gets a MutableStateFlow in first, wrapped by a StateHolder in second,
     * which publish() later updates; kind 12 instead stores the value together with the thread
     * that ran the constructor.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        if (kind != 12) {
            // Counter of updates paired with the latest value
            val flow = MutableStateFlow(Pair(Int.MIN_VALUE, value))
            this.first = flow
            this.second = StateHolder(flow)
        } else {
            this.first = value
            this.second = Thread.currentThread()
        }
    }

    /**
     * Kind 11 pairs a store with an initially empty map whose individual calls are synchronized.
     */
    constructor(store: Store) {
        this.kind = 11
        this.second = Collections.synchronizedMap(HashMap<Any?, Any?>())
        this.first = store
    }

    /**
     * Kind 3 leaves both slots null, so the object starts as an empty pair for equals and
     * hashCode; every other kind starts with an empty HashMap in first and a null second, which
     * snapshot() fills on demand.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 3) {
            this.first = HashMap<Any?, Any?>()
        }
    }

    /**
     * Declares the name held in second as the given value on the result of copy(), not on the
     * scope in first, and returns that result.
     */
    override fun b(value: o_2): Scope {
        val scope = (this.first as Scope).copy()
        scope.declare(this.second as String, value)
        return scope
    }

    /**
     * Handles the outcome of one batch upload, deleting the batch on success or recording the
     * failure for later scheduling; the finally block runs on every path, including both early
     * returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onUploadComplete(source: String?, status: Int, error: Throwable?, response: ByteArray?, headers: Map<*, *>?) {
        val service = second as MeasurementService
        service.scheduler().checkOnWorkerThread()
        service.ensureInitialized()
        try {
            // A null response counts as zero bytes and is used only for the size in the success
            // log.
            val body = response ?: ByteArray(0)
            val ids = service.pendingUploadIds
            Preconditions.checkNotNull(ids)
            // The pending ids are read and cleared before any branching, so they are gone
            // whichever path follows.
            service.pendingUploadIds = null
            // Only 200 or 204 with no error counts as success; any other status, for example 500,
            // or any error falls through to the retry path below.
            if ((status == 200 || status == 204) && error == null) {
                try {
                    val lastUploadTime = service.settings.lastUploadTime
                    service.clock()
                    lastUploadTime.set(System.currentTimeMillis())
                    service.settings.lastFailedUploadTime.set(0L)
                    service.updateUploadSchedule()
                    service.logger().verbose.logPair("Successful upload. Got network response. code, size", status, body.size)
                    val database = service.database
                    MeasurementService.requireInitialized(database)
                    // All rows of the batch are deleted in one transaction; if an exception
                    // escapes the loop, endTransaction runs without setTransactionSuccessful and
                    // SQLite rolls every deletion back.
                    database.beginTransaction()
                    try {
                        for (id in ids as ArrayList<Long>) {
                            try {
                                val queueDatabase = service.database
                                MeasurementService.requireInitialized(queueDatabase)
                                val rowId: Long = id
                                queueDatabase.checkOnWorkerThread()
                                queueDatabase.checkInitialized()
                                val sqlite: SQLiteDatabase = queueDatabase.getWritableDatabase()
                                val args = arrayOf(rowId.toString())
                                try {
                                    // Each id must remove exactly one row; removing 0 rows, for
                                    // example when the row is already gone, is turned into an
                                    // exception so it is logged and then checked against the
                                    // ignorable list.
                                    if (sqlite.delete("queue", "rowid=?", args) != 1) {
                                        throw SQLiteException("Deleted fewer rows from queue than expected")
                                    }
                                } catch (e: SQLiteException) {
                                    val logger = (queueDatabase.runtime as MeasurementRuntime).logger
                                    MeasurementRuntime.checkInitialized(logger)
                                    logger.error.log("Failed to delete a bundle in a queue table", e)
                                    throw e
                                }
                            } catch (e: SQLiteException) {
                                // Rows listed here may fail to delete without aborting the batch
                                val ignorable = service.ignorableRowIds as List<Any?>?
                                if (ignorable == null || !ignorable.contains(id)) {
                                    // An id not on the list aborts the loop, leaves the
                                    // transaction uncommitted and reaches the outer handler, which
                                    // disables uploads.
                                    throw e
                                }
                            }
                        }
                        val committingDatabase = service.database
                        MeasurementService.requireInitialized(committingDatabase)
                        committingDatabase.setTransactionSuccessful()
                    } finally {
                        val closingDatabase = service.database
                        MeasurementService.requireInitialized(closingDatabase)
                        closingDatabase.endTransaction()
                    }
                    service.ignorableRowIds = null
                    val network = service.network
                    MeasurementService.requireInitialized(network)
                    // With a connection and more queued data the next batch is sent at once;
                    // otherwise the next upload time is reset to -1 and the schedule recomputed.
                    if (network.isNetworkConnected() && service.hasPendingUploads()) {
                        service.uploadData()
                    } else {
                        service.nextUploadTime = -1L
                        service.updateUploadSchedule()
                    }
                    // Zero marks uploads as enabled again, while the database error path below
                    // stores the current elapsed time instead.
                    service.uploadDisabledTime = 0L
                    return
                } catch (e: SQLiteException) {
                    service.logger().error.log("Database error while trying to delete uploaded bundles", e)
                    service.clock()
                    // elapsedRealtime counts from boot, unlike the wall-clock times stored in
                    // settings above.
                    service.uploadDisabledTime = SystemClock.elapsedRealtime()
                    service.logger().verbose.log("Disable upload, time", service.uploadDisabledTime)
                    return
                }
            }
            service.logger().verbose.logPair("Network upload failed. Will retry later. code, error", status, error)
            val lastFailedUploadTime = service.settings.lastFailedUploadTime
            service.clock()
            lastFailedUploadTime.set(System.currentTimeMillis())
            // 503 and 429 also record a backoff time, while a 500 records only the failure time.
            if (status == 503 || status == 429) {
                val lastBackoffTime = service.settings.lastBackoffTime
                service.clock()
                lastBackoffTime.set(System.currentTimeMillis())
            }
            val database = service.database
            MeasurementService.requireInitialized(database)
            // The ids are handed back to the database as failed rather than deleted.
            database.markUploadFailed(ids)
            service.updateUploadSchedule()
        } finally {
            // Runs after success, failure, either early return or a thrown exception.
            service.uploadInProgress = false
            service.onUploadFinished()
        }
    }

    /**
     * Reads one value from the body with the adapter in second, using the leniency setting k of
     * the object in first; trailing content such as {"a":1} {"b":2} raises JsonIOException, and
     * the body is closed whether parsing succeeds or fails.
     */
    override fun convert(value: Any?): Any? {
        val responseBody = value as ResponseBody
        val gson = first as com.google.gson.i_2
        val reader: Reader = responseBody.charStream()
        val jsonReader = JsonReader(reader)
        jsonReader.leniency = gson.k
        val result = try {
            val parsed = (second as com.google.gson.x_2<*>).a(jsonReader)
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            parsed
        } finally {
            responseBody.close()
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun snapshot(): Map<*, *> {
        if ((second as Map<*, *>?) == null) {
            second = Collections.unmodifiableMap(HashMap(first as Map<Any?, Any?>))
        }
        return second as Map<*, *>
    }

    /**
     * getIdentifier returns 0 when the package in second has no string with that name, which
     * becomes null here rather than a failed getString call.
     */
    fun getString(name: String?): String? {
        val identifier = (first as Resources).getIdentifier(name, "string", second as String?)
        if (identifier == 0) {
            return null
        }
        return (first as Resources).getString(identifier)
    }

    /**
     * Only kind 3 uses value equality, where two kind-3 objects are equal when both slots are
     * equal; every other kind keeps identity.
     */
    override fun equals(other: Any?): Boolean {
        if (kind != 3) {
            return super.equals(other)
        }
        return other is TaskWrapper && other.kind == 3 && other.first == first && other.second == second
    }

    /**
     * XOR of the slot hashes with null counted as 0, which agrees with equals; a pair and its
     * swapped form share a hash but are not equal.
     */
    override fun hashCode(): Int {
        if (kind != 3) {
            return super.hashCode()
        }
        val i: Int = first?.hashCode() ?: 0
        return i xor (second?.hashCode() ?: 0)
    }

    /**
     * Kind 3 prints as Pair{first second}, for example Pair{a 1}.
     */
    override fun toString(): String {
        if (kind != 3) {
            return super.toString()
        }
        return "Pair{" + first + " " + second + "}"
    }

    /**
     * Removes the listener while holding the registry's own lock, so the removal is serialized
     * with other code that takes that lock.
     */
    fun unregisterListener() {
        val registry = this.first as ListenerRegistry
        val listener = second as Listener
        synchronized(registry.lock) {
            registry.listeners.remove(listener)
        }
    }

    /**
     * For kind 6, returns the string for the key in second, read from the content URI e4_2.a
     * through a process-wide cache in e4_2 guarded by the e4_2 class lock; every other kind builds
     * a FeatureManager.
     */
    override fun get(): Any? {
        when (this.kind) {
            6 -> {
                val loader = first as m4_2
                val key = second as String
                val contentResolver: ContentResolver = loader.a.getContentResolver()
                val uri: Uri = e4_2.a
                var lock: Any? = null
                var value: String? = null
                // The first call creates the cache and registers one content observer on the URI;
                // later calls clear every cache and swap in a new token j when flag d was set.
                synchronized(e4_2::class.java) {
                    if (e4_2.e == null) {
                        e4_2.d.set(false)
                        e4_2.e = HashMap()
                        e4_2.j = Any()
                        contentResolver.registerContentObserver(e4_2.a, true, c4_2(0))
                    } else if (e4_2.d.getAndSet(false)) {
                        // Cached values are stale, start over
                        e4_2.e.clear()
                        e4_2.f.clear()
                        e4_2.g.clear()
                        e4_2.h.clear()
                        e4_2.i.clear()
                        e4_2.j = Any()
                    }
                    // The token is captured under the lock and passed back with the result to
                    // e4_2.a after the query below, which runs without the lock.
                    lock = e4_2.j
                    val containsKey = e4_2.e.containsKey(key)
                    // A cached key returns at once, even when the cached value is null, so a
                    // missing entry is not queried again until the caches are cleared.
                    if (containsKey) {
                        val cached = e4_2.e.get(key) as String?
                        if (cached != null) {
                            value = cached
                        }
                        return value
                    }
                    val length = e4_2.k.size
                }
                // The key is the only selection argument.
                val cursor: Cursor? = contentResolver.query(e4_2.a, null, null, arrayOf(key), null)
                if (cursor != null) {
                    try {
                        // A missing row is recorded as null for the key; otherwise column 1 holds
                        // the value.
                        if (!cursor.moveToFirst()) {
                            e4_2.a(lock, key, null)
                        } else {
                            var string: String? = cursor.getString(1)
                            if (string != null && string.equals(null)) {
                                string = null
                            }
                            e4_2.a(lock, key, string)
                            if (string != null) {
                                value = string
                            }
                        }
                    } finally {
                        cursor.close()
                    }
                }
                // Null when the cursor is null, the row is absent or the column is null.
                return value
            }

            else -> {
                // Each call resolves the dependency again and returns a new FeatureManager.
                val context: Context = (first as ContextProvider).context()
                val dependency = (second as Provider<*>).get()
                return FeatureManager(context, dependency as FeatureDependency)
            }
        }
    }

    /**
     * MutableStateFlow drops a value equal to its current one, so the counter is raised on each
     * call to make every pair distinct, even when the same flag is published twice. Starting from
     * Int.MIN_VALUE, the first publish(true) gives (Int.MIN_VALUE + 1, true).
     */
    @Suppress("UNCHECKED_CAST")
    fun publish(data: Boolean) {
        val flow = first as MutableStateFlow<Pair<*, *>>
        flow.value = Pair((flow.value.first as Number).toInt() + 1, data)
    }
}
