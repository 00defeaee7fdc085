package segments

/** Language segments of the site's links (shop.example/ru/...), skipped when a link is parsed. */
enum class IgnoredSegment(val id: String) {
    RU("ru"),
    UZ("uz")
}
