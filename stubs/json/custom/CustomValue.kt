package json.custom

/** A value that a writer does not write inline but collects by path (as Apollo's Upload). */
typealias CustomValue = com.apollographql.apollo3.api.Upload
