package app.streams.domain

import app.streams.model.StreamItem

/** The streams of the home page's streams block. */
interface GetStreams {
    suspend operator fun invoke(): List<StreamItem>
}
