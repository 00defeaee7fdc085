package config

/** The service tags under the names some modules read them by; each is the tag's [ServiceTag.Shared]. */
object RetrofitTag {
    val ApiTag get() = ServiceTag.ApiTag
    val AnalyticsTag get() = ServiceTag.AnalyticsTag
}

/** The API service's tag, read as RetrofitType.ApiTag or RetrofitType.Instance. */
object RetrofitType {
    val ApiTag get() = ServiceTag.ApiTag
    val Instance get() = ServiceTag.ApiTag
}

typealias ApiTag = ServiceTag.ApiTag
