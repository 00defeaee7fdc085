/* Obfuscated name of Retrofit's Gson converter factory, joined to the served one. */
package app.settings

typealias SettingsStore = retrofit2.converter.gson.GsonConverterFactory
