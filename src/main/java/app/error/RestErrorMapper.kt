/*
 * Turns a failed OkHttp response into a ProjectException subtype and returns null for a successful
 * one. The body is read once and parsed by Moshi as a RestExceptionResponse; a message is taken
 * from its single error object or, failing that, from the first entry of its errors list. The HTTP
 * status alone then picks the exception class, and the parsed message plus the request URL are
 * passed to most subtypes.
 */
package app.error

import com.squareup.moshi.Moshi
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_CONFLICT
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_GATEWAY_TIMEOUT
import java.net.HttpURLConnection.HTTP_GONE
import java.net.HttpURLConnection.HTTP_INTERNAL_ERROR
import java.net.HttpURLConnection.HTTP_NOT_ACCEPTABLE
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import okhttp3.Response
import ru.mivevik.api.exception.ProjectException
import ru.mivevik.api.exception.ProjectException.BadRequestException
import ru.mivevik.api.exception.ProjectException.ConflictException
import ru.mivevik.api.exception.ProjectException.ForbiddenException
import ru.mivevik.api.exception.ProjectException.GoneException
import ru.mivevik.api.exception.ProjectException.InternalServerError
import ru.mivevik.api.exception.ProjectException.NotAcceptableException
import ru.mivevik.api.exception.ProjectException.NotFoundException
import ru.mivevik.api.exception.ProjectException.PortalIsNotAvailable
import ru.mivevik.api.exception.ProjectException.TooManyRequestsException
import ru.mivevik.api.exception.ProjectException.UnauthorizedException
import ru.mivevik.api.exception.ProjectException.UndefinedRestException
import ru.mivevik.api.exception.ProjectException.UnprocessableEntity
import ru.mivevik.data.interceptor.model.RestExceptionResponse

internal class RestErrorMapper(
    private val moshi: Moshi,
) : ErrorMapper {

    override fun map(response: Response): ProjectException? {
        // isSuccessful covers every 2xx status, so any 2xx response maps to null without touching
        // the body.
        if (response.isSuccessful) {
            return null
        }

        val url = response.request.url.toString()
        // string() consumes the body, so it cannot be read again afterwards; an empty or malformed
        // body makes the parse fail, and runCatching turns that into a null result instead of an
        // exception.
        val exception = runCatching {
            moshi.adapter(RestExceptionResponse::class.java)
                .fromJson(response.body?.string().orEmpty())
        }.getOrNull()

        // When both error and errors are present, error wins; when neither is usable, message
        // stays null and the exception is still built from the status.
        val (code, message) = when {
            exception == null -> null to null
            exception.error != null -> {
                // requireNotNull only restates the non-null check made on the line above.
                val base = requireNotNull(exception.error)
                base.code to base.message
            }

            !exception.errors.isNullOrEmpty() -> {
                // Only the first entry is used: for errors = [A, B], the message comes from A and
                // B is dropped.
                exception.errors?.firstOrNull()
                    .let { it?.code to it?.message }
            }

            else -> null to null
        }

        // The status code picks the subtype. The message from the body is attached unchanged.
        return when (response.code) {
            // BadRequestException, InternalServerError and PortalIsNotAvailable are created
            // without the URL or the parsed message.
            HTTP_BAD_REQUEST -> BadRequestException()

            HTTP_UNAUTHORIZED -> UnauthorizedException(
                requestUrl = url,
                message = message,
            )

            HTTP_FORBIDDEN -> ForbiddenException(
                requestUrl = url,
                message = message,
            )

            HTTP_NOT_FOUND -> NotFoundException(
                requestUrl = url,
                message = message,
            )

            HTTP_NOT_ACCEPTABLE -> NotAcceptableException(
                requestUrl = url,
                message = message,
            )

            HTTP_CONFLICT -> {
                ConflictException(
                    requestUrl = url,
                    message = message,
                )
            }

            // 422 and 429 have no HttpURLConnection constant, so they are matched as literal
            // status codes.
            422 -> UnprocessableEntity(
                requestUrl = url,
                message = message,
            )

            HTTP_INTERNAL_ERROR -> InternalServerError()

            HTTP_GATEWAY_TIMEOUT -> PortalIsNotAvailable()

            HTTP_GONE -> GoneException(
                requestUrl = url,
                message = message,
            )

            // Any status not listed here, for example 502, falls through to
            // UndefinedRestException.
            429 -> TooManyRequestsException(
                requestUrl = url,
                message = message,
            )

            else -> UndefinedRestException(
                requestUrl = url,
                message = message,
            )
        }
    }
}
