/*
 * Enumerates two kinds of media content: payload and image.
 */
package app.cabinet.media

enum class MediaContentType {
    PAYLOAD,
    IMAGE
}
