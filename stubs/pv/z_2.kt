/* Obfuscated name of Retrofit's Response in Retrofit's obfuscated package (pv.a0_2 is its Retrofit), joined to the served Retrofit 2.11 one. */
package pv

typealias z_2<T> = retrofit2.Response<T>
