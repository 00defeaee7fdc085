/*
 * Defines IOException subtypes, each a nested class, that carry the URL and body of a failed
 * request along with a message. Most subclasses take all three values as optional arguments and
 * fall back to a fixed message when none is given. Three take no arguments and leave all three
 * values null. Because the base extends IOException, these can pass through code that declares or
 * catches I/O failures.
 */
package ru.mivevik.api.exception

import java.io.IOException

abstract class ProjectException(
    val requestUrl: String?,
    val requestBody: String?,
    message: String?
) :
    IOException(message) {

    /**
     * Uses the runtime subclass name, so a NotFoundException with no URL prints as
     * ProjectException(NotFoundException requestUrl='null', message=Not found). requestBody is
     * never included.
     */
    override fun toString(): String =
        "ProjectException(${this::class.simpleName} requestUrl='$requestUrl', message=${this.message})"


    /**
     * These no-argument subclasses pass null for all three values, so their message is null and
     * toString shows message=null.
     */
    class InternalServerError() : ProjectException(null, null, null)
    class PortalIsNotAvailable() : ProjectException(null, null, null)
    /**
     * A null message, whether omitted or passed explicitly, is replaced by the default text. So
     * message is never null for this subclass or for any other subclass that takes arguments.
     */
    class UnprocessableEntity(
        requestUrl: String? = null,
        requestBody: String? = null,
        message: String? = null
    ) : ProjectException(requestUrl, requestBody, message ?: "Unprocessable Entity")

    class TooManyRequestsException(
        requestUrl: String? = null,
        requestBody: String? = null,
        message: String? = null
    ) : ProjectException(requestUrl, requestBody, message ?: "Too many requests")

    class BadRequestException() : ProjectException(null, null, null)
    class UnauthorizedException(
        requestUrl: String? = null,
        requestBody: String? = null,
        message: String? = null
    ) : ProjectException(requestUrl, requestBody, message ?: "Unauthorized")

    class NotFoundException(
        requestUrl: String? = null,
        requestBody: String? = null,
        message: String? = null
    ) : ProjectException(requestUrl, requestBody, message ?: "Not found")

    class GoneException(
        requestUrl: String? = null,
        requestBody: String? = null,
        message: String? = null
    ) : ProjectException(requestUrl, requestBody, message ?: "Not acceptable")

    class NotAcceptableException(
        requestUrl: String? = null,
        requestBody: String? = null,
        message: String? = null
    ) : ProjectException(requestUrl, requestBody, message ?: "Not acceptable")

    class ForbiddenException(
        requestUrl: String? = null,
        requestBody: String? = null,
        message: String? = null
    ) : ProjectException(requestUrl, requestBody, message ?: "Forbidden")

    class ConflictException(
        requestUrl: String? = null,
        requestBody: String? = null,
        message: String? = null,
    ) : ProjectException(requestUrl, requestBody, message ?: "Conflict")

    class UndefinedRestException(
        requestUrl: String? = null,
        requestBody: String? = null,
        message: String? = null
    ) : ProjectException(requestUrl, requestBody, message ?: "Undefined Rest Exception")
}
