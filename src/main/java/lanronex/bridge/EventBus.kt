/*
 * Holds a shared flow of LanronexResponse events, plus the Moshi instance and parameterized types
 * for building adapters for typed responses that wrap video ids or user data.
 */
package lanronex.bridge

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import uz.uzum.feature.lanronex.impl.data.model.LanronexResponse
import uz.uzum.feature.lanronex.impl.data.model.LanronexTypedResponse

class EventBus(internal val moshi: Moshi) {
    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the value, and
     * values emitted while nobody collects are dropped.
     */
    internal val mutableEvents = MutableSharedFlow<LanronexResponse>()
    val events = mutableEvents.asSharedFlow()

    companion object {
        // Generic types used to build adapters for typed responses
        internal val videoIdsType = Types.newParameterizedType(
            LanronexTypedResponse::class.java,
            LanronexResponse.VideoIds::class.java
        )

        internal val userDataType = Types.newParameterizedType(
            LanronexTypedResponse::class.java,
            LanronexResponse.UserData::class.java
        )
    }
}
