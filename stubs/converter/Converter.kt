/* Obfuscated name of Retrofit's Converter, joined to the served Retrofit 2.11 one. */
package converter

typealias Converter<F, T> = retrofit2.Converter<F, T>
