package app.error

import okhttp3.Response
import ru.mivevik.api.exception.ProjectException

/**
 * Implementations may also return null for failed responses they choose not to map.
 */
internal interface ErrorMapper {

    /**
     * This fun map an [OkHttp3 response][response] to a [ProjectException].
     * If [response] has 200 code we shouldn't expect that this fun returns a [ProjectException].
     */
    fun map(response: Response): ProjectException?
}
