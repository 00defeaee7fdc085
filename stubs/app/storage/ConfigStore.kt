/* Obfuscated name of Retrofit's Moshi converter factory, joined to the served one. */
package app.storage

typealias ConfigStore = retrofit2.converter.moshi.MoshiConverterFactory
