/*
 * Maps every emitted Preferences snapshot to the value under the first-time key and forwards it;
 * null when the key was never written.
 */
package firebase.init

import androidx.datastore.preferences.core.Preferences
import app.firebase.FirebaseInitFlag
import kotlinx.coroutines.flow.FlowCollector

class InitializedFlowCollector(
    private val collector: FlowCollector<Boolean?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[FirebaseInitFlag.Constants.isFirstTimeKey])
    }
}
