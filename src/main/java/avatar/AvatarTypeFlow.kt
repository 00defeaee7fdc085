package avatar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import userprofile.UserGender

/**
 * Преобразует поток идентификаторов аватара в поток [UserGender];
 * неизвестный идентификатор даёт [UserGender.NEUTRAL].
 * @property source поток идентификаторов из SharedPreferences.
 * @property typeCompanion компаньон [UserGender].
 */
class AvatarTypeFlow(
    private val source: Flow<Int>,
    private val typeCompanion: UserGender.Companion
) : Flow<UserGender> {

    /**
     * Each collect starts a fresh collection of source.
     */
    override suspend fun collect(collector: FlowCollector<UserGender>) {
        source.collect {
            // An id matching no value falls back to NEUTRAL; each emission scans all values.
            val type = typeCompanion.all.find { type ->
                type.id == it
            } ?: UserGender.NEUTRAL

            collector.emit(type)
        }
    }
}
