/* Obfuscated name of Retrofit, joined to the served Retrofit 2.11 one; `b` is its create. */
package app.retrofit.coroutines

typealias a0_2 = retrofit2.Retrofit

fun <T> retrofit2.Retrofit.b(service: Class<T>): T = create(service)
