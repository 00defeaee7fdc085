/*
 * Lists the supported languages, each paired with its id string.
 */
package app.language

enum class Language2(val id: String) {
    RU("ru"),
    UZ("uz"),
}
