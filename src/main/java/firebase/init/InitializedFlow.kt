/*
 * Turns a stream of stored preferences into a stream of one nullable flag: each collection wraps
 * the downstream collector and collects upstream once.
 */
package firebase.init

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class InitializedFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(InitializedFlowCollector(collector))
    }
}
