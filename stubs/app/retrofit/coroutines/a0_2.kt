/* Retrofit's create under its obfuscated name `b`. */
package app.retrofit.coroutines

fun <T> retrofit2.Retrofit.b(service: Class<T>): T = create(service)
