// The used name of Moshi's RFC 3339 date adapter (moshi-adapters).
package app.json.adapter

typealias DateAdapter = com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
