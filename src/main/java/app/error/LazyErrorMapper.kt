package app.error

import com.squareup.moshi.Moshi
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import okhttp3.Response
import ru.mivevik.api.exception.ProjectException

/**
 * Lazy holder for [RestErrorMapper].
 *
 * [LazyErrorMapper] will only lazily initialize [RestErrorMapper] when it's necessary.
 */
internal class LazyErrorMapper(private val moshi: Moshi) : ErrorMapper {

    /**
     * The RestErrorMapper is created on the first non-401 response. The default lazy is
     * synchronized, so only one instance is built.
     */
    private val lazyMapper: Lazy<RestErrorMapper> = lazy { RestErrorMapper(moshi) }

    override fun map(response: Response): ProjectException? {
        // Returns before touching lazyMapper, so a 401 never builds the mapper.
        if (response.code == HTTP_UNAUTHORIZED) {
            // Unauthorized responses are left unmapped.
            return null
        }
        return lazyMapper.value.map(response)
    }
}
