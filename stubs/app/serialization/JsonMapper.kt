// The app's Moshi (json.JsonMapper) under the name the config modules import it by.
package app.serialization

typealias JsonMapper = json.JsonMapper
