// The used name of moshi-kotlin's reflective adapter factory, added last to the Moshi builder.
package app.json.factory

typealias DefaultAdapterFactory = com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
