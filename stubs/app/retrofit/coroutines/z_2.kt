/* Obfuscated name of Retrofit's Response, joined to the served Retrofit 2.11 one. */
package app.retrofit.coroutines

typealias z_2<T> = retrofit2.Response<T>
