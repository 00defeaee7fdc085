/* Obfuscated name of Retrofit under pv (as app.retrofit.coroutines.a0_2): the served Retrofit 2.11; `b` is its create. */
package pv

typealias a0_2 = retrofit2.Retrofit

fun <T> retrofit2.Retrofit.b(service: Class<T>): T = create(service)
