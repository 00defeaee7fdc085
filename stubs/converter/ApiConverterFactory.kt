package converter

/** The JSON converter of the config Retrofit: Retrofit's Moshi converter over the app's Moshi. */
typealias ApiConverterFactory = retrofit2.converter.moshi.MoshiConverterFactory
