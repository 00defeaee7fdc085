/*
 * Pairs an EventTarget client with string-valued type enums and a mutable set of event types that
 * starts empty and accepts any type.
 */
package app.media.source

import events.EventTarget

class MediaSource(val client: EventTarget) {

    /** Types for Media. */
    enum class MediaViewType(val value: String) {

        MediaView("MEDIA_VIEW")
    }

    enum class PhotoType(val value: String) {

        Photo("PHOTO")
    }

    val eventTypes = mutableSetOf<Any>()
}
