/*
 * Names the JSON library, Moshi or Gson, that is passed among the Retrofit builder parameters.
 */
package app.di9

enum class JsonEngine{
    MOSHI,
    GSON
}
