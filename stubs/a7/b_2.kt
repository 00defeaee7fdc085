// AndroidX Room's CoroutinesRoom.createFlow body under its obfuscated name: emits the callable's result now and
// each time one of the tables changes, through the served createFlow.
package a7

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class b_2(
    inTransaction: Boolean,
    db: RoomDatabase,
    tableNames: Array<String>,
    callable: Callable<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    private val flow = CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable)

    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(flow)
}
